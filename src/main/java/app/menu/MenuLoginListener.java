/*
 * Handles message 4100. It reads the LoginResult from the packet, hands it to the RoleListScreen
 * singleton and swaps the main menu for that screen. It then reports 4100 done to NetState and
 * consumes the event.
 */
package app.menu;

import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import proto.account.LoginResult;

final class MenuLoginListener implements Action {

	MenuLoginListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet packet = ((PacketEvent) context).packet;
		LoginResult response = new LoginResult();
		packet.read(response);
		// The result is set before show, so the role list already has it when it appears.
		RoleListScreen.getInstance().setLoginResult(response);
		screen.close();
		RoleListScreen.getInstance().show();
		NetState.done((short) 4100);
		context.consume();
	}

	final MainMenuScreen screen;
}
