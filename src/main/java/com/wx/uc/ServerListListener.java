/*
 * Copies the saved account from UserSettings into GlobalConfig's login name and password; on null
 * the earlier values stay. A non-null result must hold at least two entries, name then password.
 */
package com.wx.uc;

import com.game.app.UserSettings;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class ServerListListener implements Action {

	ServerListListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		String accountInfo[] = UserSettings.instance.loadAccount();
		if (accountInfo != null) {
			GlobalConfig.instance.loginName = accountInfo[0];
			GlobalConfig.instance.loginPassword = accountInfo[1];
		}
	}

	final WxUCActivity activity;

}
