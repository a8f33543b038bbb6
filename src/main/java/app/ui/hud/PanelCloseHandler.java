/*
 * Closes the player info panel it was built with, for that panel's back button, then finishes the
 * action context.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class PanelCloseHandler implements Action {
	final PlayerInfoPanel instance;
	
	PanelCloseHandler(PlayerInfoPanel instance) {
		this.instance= instance;
	}

	@Override
	public void perform(ActionContext actionContext) {
		instance.close();
		actionContext.finish();
	}
}
