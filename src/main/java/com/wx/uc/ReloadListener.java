/*
 * Opens GlobalConfig.latestVersion, the download url stored by VersionCheckListener, then quits
 * the app.
 */
package com.wx.uc;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class ReloadListener implements Action {

	ReloadListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		GameApp.getInstance().openUrl(GlobalConfig.instance.latestVersion);
		GameApp.getInstance().quit();
	}

	final WxUCActivity activity;

}
