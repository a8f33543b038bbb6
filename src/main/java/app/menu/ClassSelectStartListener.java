/*
 * Start action of the class selection screen. It builds a CreateRoleRequest from the typed name
 * and the selected slot and sends it on packet code 8192, preceded by the header of the last
 * AccountRequest.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.account.AccountRequest;
import proto.role.CreateRoleRequest;

final class ClassSelectStartListener implements Action {

	ClassSelectStartListener(ClassSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void perform(ActionContext context) {
		// Registers 8192 with 8193 in NetState before the packet is sent.
		NetState.expect((short) 8192, (short) 8193);
		Packet packet = Packet.create((short) 8192);
		CreateRoleRequest character = new CreateRoleRequest();
		character.setName(screen.nameInput.getText());
		character.markField(4);
		// the low bit of the slot index picks the variant, the remaining bits pick the class
		character.setValue((short) (byte) (screen.selectedIndex % 2));
		character.markField(32);
		// For example, selectedIndex 3 sends variant 1 above and slotTypes[1] = 2 here.
		character.setValue(ClassSelectScreen.slotTypes[screen.selectedIndex >> 1]);
		character.markField(16);
		packet.write(AccountRequest.getLast().getHeader());
		packet.write(character);
		GameApp.getInstance().getConnection().send(packet);
	}

	final ClassSelectScreen screen;
}
