/*
 * Opens GlobalConfig.latestVersion without quitting. It is reached through versionListener from
 * UpdateCancelListener.
 */
package com.wx.uc;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class UrlOpenListener implements Action {

	UrlOpenListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		GameApp.getInstance().openUrl(GlobalConfig.instance.latestVersion);
	}

	final WxUCActivity activity;

}
