/*
 * Exit action installed as GameApp.exitAction. It calls RaldeRoFacade.exitGame and consumes the
 * context only when one is given, so it accepts null.
 */
package com.wx.uc;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

final class ReleaseCallback implements Action {

	ReleaseCallback(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		RaldeRoFacade.exitGame();
		if (context != null) {
			context.consume();
		}
	}

	final WxUCActivity activity;

}
