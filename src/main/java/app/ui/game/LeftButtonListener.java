/*
 * Builds a request with a one-byte payload, sends it over the app connection and consumes the
 * event.
 */
package app.ui.game;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.io.Payload;

/** The left side button: asks for the left side of the event (13824, side 0). */
final class LeftButtonListener implements Action {

    final GameScreen screen;

    LeftButtonListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        Packet packet = Packet.create((short) 13824);
        Payload side = new Payload();
        // Byte 0 picks the left side; RightButtonListener sends the same packet with 1.
        side.put((byte) 0);
        packet.write(side);
        GameApp.getInstance().getConnection().send(packet);
        context.consume();
    }
}
