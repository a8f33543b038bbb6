/*
 * Decodes each result packet into a fresh GameInfo, stores it on the screen, then shows a message
 * with the result title and score.
 */
package app.ui.game;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.stage.Stage;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.bridge.GameInfo;

/** Message 13830: the event's result: the screen shows the new state and the score. */
final class ResultListener implements Action {

    final GameScreen screen;

    ResultListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        // A new object for each message, so the result handed to setPlayerData earlier is not
        // overwritten in place.
        GameInfo result = new GameInfo();
        ((PacketEvent) context).packet.read(result);
        screen.setPlayerData(result);
        // For example, a score of 120 shows as the title text, a space, then 120.
        Stage.getInstance().showMessage(GameApp.getInstance().getString(ResourceIds.RESULT_TITLE) + " " + result.getScore());
        context.consume();
    }
}
