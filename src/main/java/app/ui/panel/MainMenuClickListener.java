/*
 * Sends one request when the go button is clicked: a Command whose code is 18, put into a packet
 * of type 8230 and sent over the app's connection. The event is marked consumed after the send,
 * whatever the reply.
 */
package app.ui.panel;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.social.Command;

/**
 * The go button of the challenge dialog: asks the server to start a challenge (8230, command 18).
 * Its answer, the 8200 refresh, brings the attempts left and the score.
 */
final class MainMenuClickListener implements Action {

    final MainMenu owner;

    MainMenuClickListener(MainMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        Command command = new Command();
        command.setCode((short) 18);
        Packet packet = Packet.create((short) 8230);
        packet.put(command);
        GameApp.getInstance().getConnection().send(packet);
        context.consume();
    }
}
