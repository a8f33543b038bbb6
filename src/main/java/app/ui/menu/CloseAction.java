/*
 * Closes its owning ContextMenu and consumes the event so that no other listener gets it.
 */
package app.ui.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The context menu's close icon. */
final class CloseAction implements Action {

    final ContextMenu owner;

    CloseAction(ContextMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        context.consume();
    }
}
