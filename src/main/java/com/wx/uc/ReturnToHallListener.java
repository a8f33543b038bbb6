/*
 * Opens AppInfo.homeUrl, then quits. It is installed as communityListener and reached from the
 * main menu through MenuWebsiteListener.
 */
package com.wx.uc;

import com.game.app.AppInfo;
import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ReturnToHallListener implements Action {

	ReturnToHallListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		GameApp.getInstance().openUrl(AppInfo.homeUrl);
		GameApp.getInstance().quit();
	}

	final WxUCActivity activity;

}
