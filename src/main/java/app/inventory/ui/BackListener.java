/*
 * Receives the keyed 8329 reply that MarketScreen registers, closes the waiting indicator that
 * BuyListener opened and consumes the event.
 */
package app.inventory.ui;

import com.game.base.DuelSession;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class BackListener implements Action {
    final MarketScreen screen;

    BackListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        DuelSession.hideWaiting();
        context.consume();
    }
}
