/*
 * Stores the GameApp Android context in GlobalConfig. It is installed as errorListener and reached
 * through ShopButtonListener, which GlobalConfig wires as helpListener.
 */
package com.wx.uc;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class UserInfoListener implements Action {

	UserInfoListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		GlobalConfig.instance.setContext(GameApp.getInstance().getContext());
	}

	final WxUCActivity activity;

}
