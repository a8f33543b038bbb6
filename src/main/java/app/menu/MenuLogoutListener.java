/*
 * Login entry tap. It sets pendingAction to 0, then starts the SDK if it is not initialized, asks
 * for login if not logged in, and otherwise runs GlobalConfig.enterListener to enter the server.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

final class MenuLogoutListener implements Action {

	MenuLogoutListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		RaldeRoFacade.pendingAction = 0;
		if(RaldeRoFacade.initialized)
			if(RaldeRoFacade.loggedIn)
				GlobalConfig.instance.enterListener.perform(null);
			else
				RaldeRoFacade.login();
		else
			RaldeRoFacade.initSdk();
		context.consume();
	}

	final MainMenuScreen screen;
}
