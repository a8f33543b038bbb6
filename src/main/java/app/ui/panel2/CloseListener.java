/*
 * Registered on GameScreen for response 12293. It hides the loading overlay that sendDraw shows
 * and consumes the event when a context is passed.
 */
package app.ui.panel2;

import com.game.duel.Loading;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class CloseListener implements Action {
    final GameScreen owner;

    CloseListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        Loading.hide();
        if (action != null) {
            action.consume();
        }
    }
}
