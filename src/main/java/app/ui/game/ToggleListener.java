/*
 * Sends the 13825 request only while the screen's player data shows attempts left; the local count
 * is not changed here.
 */
package app.ui.game;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The toggle button, shown while attempts are counted: uses one of them (13825). */
final class ToggleListener implements Action {

    final GameScreen screen;

    ToggleListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        // Null player data or a count of 0 sends nothing, and the event is still consumed.
        if (screen.playerData != null && screen.playerData.getCount() > 0) {
            GameApp.getInstance().getConnection().send(Packet.create((short) 13825));
        }
        context.consume();
    }
}
