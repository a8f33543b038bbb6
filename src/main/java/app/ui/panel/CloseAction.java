/*
 * Calls close on the owning option pager when clicked, then marks the event consumed; nothing else
 * is sent or changed.
 */
package app.ui.panel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The X of the option pager: closes it. */
final class CloseAction implements Action {

    final OptionPager owner;

    CloseAction(OptionPager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(ActionContext context) {
        owner.close();
        context.consume();
    }
}
