/*
 * Closes the owning help panel on a click and marks the event consumed; nothing else is sent or
 * changed.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The close button of the help popup. */
final class CloseListener implements Action {
    final HelpPanel owner;

    CloseListener(HelpPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        context.consume();
    }
}
