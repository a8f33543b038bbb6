/*
 * Close-icon action that closes the shared ParentScreen instance, not the stored owner, and then
 * consumes the event.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class CloseAction implements Action {
    final ParentScreen owner;

    CloseAction(ParentScreen parentScreen) {
        this.owner = parentScreen;
    }

    @Override
    public final void perform(ActionContext ctx) {
        ParentScreen.INSTANCE.close();
        ctx.consume();
    }
}
