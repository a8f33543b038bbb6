/*
 * Opens the shop screen when the main screen's opponent strip handles a click, and consumes the
 * event.
 */
package app.ranking;

import app.ui.shop.ShopScreen;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class RefreshListener implements Action {
	final MainScreen owner;

	RefreshListener(MainScreen screen) {
		owner = screen;
	}

	@Override
	public final void onAction(ActionContext event) {
		ShopScreen.INSTANCE.show();
		event.consume();
	}
}
