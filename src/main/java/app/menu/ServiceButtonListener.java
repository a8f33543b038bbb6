/*
 * Forwards to GlobalConfig.logoutListener, read at call time, which WxUCActivity sets to
 * GameStopListener.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ServiceButtonListener implements Action {

	ServiceButtonListener(GlobalConfig config) {
		this.config = config;
	}

	@Override
	public final void perform(ActionContext context) {
		config.logoutListener.perform(null);
	}

	final GlobalConfig config;

}
