/*
 * Calls close on the owning ShopScreen for a click, then marks the event consumed; this class
 * sends nothing itself.
 */
package app.ui.shop3;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The close button: leaves the board (its onExit tells the server, 0x4107, and brings back the main view). */
final class CloseButtonListener implements Action {
	final ShopScreen owner;

	CloseButtonListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(ActionContext context) {
		owner.close();
		context.consume();
	}
}
