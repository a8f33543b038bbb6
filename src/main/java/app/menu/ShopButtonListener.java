/*
 * Forwards to GlobalConfig.errorListener, read at call time, which WxUCActivity sets to
 * UserInfoListener.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ShopButtonListener implements Action {

	ShopButtonListener(GlobalConfig config) {
		this.config = config;
	}

	@Override
	public final void perform(ActionContext context) {
		config.errorListener.perform(null);
	}

	final GlobalConfig config;

}
