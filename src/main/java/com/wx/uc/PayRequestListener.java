/*
 * Sends GlobalConfig.sessionToken in a PayRequest on packet code 13056 over the game connection.
 * It is installed as payRequestListener and uses whatever the token holds when it runs.
 */
package com.wx.uc;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import app.menu.GlobalConfig;
import proto.pay.PayRequest;

final class PayRequestListener implements Action {

	PayRequestListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet packet = Packet.create((short) 13056);
		PayRequest request = new PayRequest();
		request.setToken(GlobalConfig.instance.sessionToken);
		request.finish();
		packet.write(request);
		GameApp.getInstance().getConnection().send(packet);
	}

	final WxUCActivity activity;

}
