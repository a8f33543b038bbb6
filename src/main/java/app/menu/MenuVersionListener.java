/*
 * Opens the SDK user centre and consumes the tap. It first sets RaldeRoFacade.pendingAction to 1,
 * where MenuLogoutListener sets 0.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

final class MenuVersionListener implements Action {

	MenuVersionListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		RaldeRoFacade.pendingAction = 1;
		RaldeRoFacade.openUserCenter();
		context.consume();
	}

	final MainMenuScreen screen;
}
