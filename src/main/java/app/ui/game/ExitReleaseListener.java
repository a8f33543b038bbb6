/*
 * Acts only when the shared screen's exitArmed flag is set, so a release without an earlier press
 * does nothing.
 */
package app.ui.game;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The exit button's release: once armed by the press, asks to leave the event (13831) and closes. */
final class ExitReleaseListener implements Action {

    final GameScreen screen;

    ExitReleaseListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        if (screen.exitArmed) {
            // The flag is cleared before sending, so one press yields at most one exit request.
            screen.exitArmed = false;
            GameApp.getInstance().getConnection().send(Packet.create((short) 13831));
            screen.close();
        }
        // A null context is allowed; otherwise the event is consumed whether or not the exit was
        // armed.
        if (context != null) {
            context.consume();
        }
    }
}
