/*
 * Saves the current GlobalConfig login name and password through UserSettings. It is installed as
 * saveLoginListener and is the counterpart of ServerListListener, which loads them back.
 */
package com.wx.uc;

import com.game.app.UserSettings;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class LoginSubmitListener implements Action {

	LoginSubmitListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		UserSettings.instance.saveAccount(GlobalConfig.instance.loginName,
				GlobalConfig.instance.loginPassword);
	}

	final WxUCActivity activity;

}
