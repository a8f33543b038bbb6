/*
 * Resumes NetState. It is installed as updateListener, so VersionCheckListener runs it after each
 * version prompt.
 */
package com.wx.uc;

import com.game.net.NetState;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ResumeListener implements Action {

	ResumeListener(WxUCActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform(ActionContext context) {
		NetState.resume();
	}

	final WxUCActivity activity;

}
