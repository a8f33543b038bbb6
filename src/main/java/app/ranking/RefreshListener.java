package app.ranking;

import app.ui.shop.ShopScreen;

import engine.core.event.ActionContext;
import engine.core.listener.Action;

/**
 * Clicking the opponent strip opens the shop screen. The owner reference is kept but not read
 * here.
 */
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
