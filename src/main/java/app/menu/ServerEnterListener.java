/*
 * Enters the server by sending an AccountRequest on code 4097, after telling NetState to expect
 * 4098. The request carries the SDK session id, flags 1 and 512, and the channel id in the version
 * field. The context is not read, which lets MenuLogoutListener pass null.
 */
package app.menu;

import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.io.Connection;
import engine.core.net.Packet;
import proto.account.AccountRequest;
import raldero.RaldeRoFacade;

final class ServerEnterListener implements Action {

	ServerEnterListener(GlobalConfig config) {
		this.config = config;
	}

	@Override
	public final void perform(ActionContext context) {
		NetState.expect((short) 4097, (short) 4098);
		Packet packet = Packet.create((short) 4097);
		packet.reset();
		AccountRequest request = new AccountRequest();
		request.setSessionId(RaldeRoFacade.sessionId);
		request.setFlag(1);
		request.setVersion(GlobalConfig.instance.channelId);
		request.setFlag(512);
		packet.write(request);
		Connection.getInstance().send(packet);
	}

	final GlobalConfig config;

}
