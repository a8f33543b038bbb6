/*
 * Handles the server's 8203 role message on the class-select screen. The packet body is read into
 * a fresh RoleMessage, and its kind picks the branch. A random name only fills the screen's name
 * field. Any other kind shows the text in a message box and marks request 8193 done, so the role
 * request stops waiting. The event is consumed in both cases.
 */
package app.menu;

import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.MessageBox;
import proto.role.RoleMessage;

/**
 * Message 8203: a random name goes to the name field; anything else is the server's refusal of
 * the name, which ends the wait for the role (8193).
 */
final class RoleMessageListener implements Action {

    RoleMessageListener(ClassSelectScreen screen) {
        this.screen = screen;
    }

    /**
     * The context is cast to PacketEvent, so this action must be registered as a packet listener;
     * on any other event the cast throws.
     */
    @Override
    public final void perform(ActionContext context) {
        RoleMessage message = new RoleMessage();
        ((PacketEvent) context).packet.read(message);
        if (message.getKind() == RoleMessage.RANDOM_NAME) {
            screen.nameInput.setText(message.getText());
        } else {
            MessageBox.show(message.getText());
            NetState.done((short) 8193);
        }
        // Consuming keeps later listeners from also handling this 8203 message.
        context.consume();
    }

    final ClassSelectScreen screen;
}
