/*
 * Stops NetState. WxUCActivity installs it as GlobalConfig.logoutListener, and it is reached
 * through ServiceButtonListener.
 */
package com.wx.uc;

import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class GameStopListener implements Action {

	GameStopListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		NetState.stop();
	}

	final WxUCActivity activity;

}
