/*
 * Start-button action: closes its owner screen, then opens the shared ListScreen instance, and
 * consumes the event.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class RefreshAction implements Action {
    final ParentScreen owner;

    RefreshAction(ParentScreen parentScreen) {
        super();
        this.owner = parentScreen;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        ListScreen.INSTANCE.open();
        context.consume();
    }
}
