/*
 * Runs from the confirm dialog's confirm button. It closes the dialog that PlayListener stored on
 * GameScreen, then sends the draw request.
 */
package app.ui.panel2;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ConfirmListener implements Action {
    final PlayListener owner;

    ConfirmListener(PlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        owner.owner.dialog.close();
        owner.owner.sendDraw();
        action.consume();
    }
}
