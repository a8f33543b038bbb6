/*
 * Close-button action for the troop menu: hides the menu and consumes the click.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class CloseMenuListener implements Action {
	final TroopMenu menu;

	CloseMenuListener(TroopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform(ActionContext context) {
		this.menu.hide();
		context.consume();
	}
}
