/*
 * Response action for the slot panel: it drops the panel's current entry, so onRun refreshes
 * nothing until setEntry is called again, and then closes the panel.
 */
package game.ui.popup;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class CloseListener implements Action
{
    final SlotPanel panel;

    CloseListener(SlotPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        this.panel.entry = null;
        this.panel.close();
    }
}
