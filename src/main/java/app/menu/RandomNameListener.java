/*
 * Sends name request 8202 for the class chosen on the screen, after telling NetState that 8203 is
 * expected in answer. The packet carries the header of the last account request, followed by a
 * CreateRoleRequest holding the slot type.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.net.NetState;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import proto.account.AccountRequest;
import proto.role.CreateRoleRequest;

/**
 * The random-name button: asks the server for a name for the chosen class (8202); the reply
 * 8203 puts it in the name field.
 */
final class RandomNameListener implements Action {

    RandomNameListener(ClassSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        NetState.expect((short) 8202, (short) 8203);
        Packet packet = Packet.create((short) 8202);
        CreateRoleRequest request = new CreateRoleRequest();
        // selectedIndex >> 1 halves the index, so choices 4 and 5 both map to slotTypes[2].
        request.setValue(ClassSelectScreen.slotTypes[screen.selectedIndex >> 1]);
        request.markField(16);
        packet.write(AccountRequest.getLast().getHeader());
        packet.write(request);
        GameApp.getInstance().getConnection().send(packet);
        context.consume();
    }

    final ClassSelectScreen screen;
}
