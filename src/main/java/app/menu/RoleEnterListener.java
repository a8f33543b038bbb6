/*
 * Acts only when a role is chosen. With selected at -1, as after a login with no roles, the tap is
 * just consumed.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.net.NetState;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.io.Payload;
import proto.account.AccountRequest;

/** The enter button: asks to enter the game with the chosen role (8194, answered by 8195). */
final class RoleEnterListener implements Action {

    RoleEnterListener(RoleListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        if (screen.selected >= 0) {
            // NetState is told about the 8194/8195 pair before sending. The packet carries the
            // last account header, then a payload with the chosen role's id.
            NetState.expect((short) 8194, (short) 8195);
            Packet packet = Packet.create((short) 8194);
            Payload role = new Payload();
            role.put(screen.result.getRoles()[screen.selected].getId());
            packet.write(AccountRequest.getLast().getHeader());
            packet.write(role);
            GameApp.getInstance().getConnection().send(packet);
        }
        context.consume();
    }

    final RoleListScreen screen;
}
