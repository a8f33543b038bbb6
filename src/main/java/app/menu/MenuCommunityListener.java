/*
 * Handles the 4097 message event by clearing RaldeRoFacade.loggedIn, so the next login tap calls
 * RaldeRoFacade.login again.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

final class MenuCommunityListener implements Action {

	MenuCommunityListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		RaldeRoFacade.loggedIn = false;
	}

	final MainMenuScreen screen;
}
