/*
 * Forwards the tap to GlobalConfig.communityListener, which WxUCActivity sets to
 * ReturnToHallListener, then consumes it.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class MenuWebsiteListener implements Action {

	MenuWebsiteListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		GlobalConfig.instance.communityListener.perform(null);
		context.consume();
	}

	final MainMenuScreen screen;
}
