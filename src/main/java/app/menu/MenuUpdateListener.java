/*
 * Sends a version check: an AccountRequest with AppInfo.clientVersion and flag 512 on code 4109.
 * Before sending, it tells NetState to expect 4107, the message MainMenuScreen routes to
 * VersionCheckListener.
 */
package app.menu;

import com.game.app.AppInfo;
import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.io.Connection;
import engine.core.net.Packet;
import proto.account.AccountRequest;

final class MenuUpdateListener implements Action {

	MenuUpdateListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		NetState.expect((short) 4109, (short) 4107);
		Packet packet = Packet.create((short) 4109);
		packet.reset();
		AccountRequest request = new AccountRequest();
		request.setVersion(AppInfo.clientVersion);
		request.setFlag(512);
		packet.write(request);
		Connection.getInstance().send(packet);
		context.consume();
	}

	final MainMenuScreen screen;
}
