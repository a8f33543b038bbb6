/*
 * Re-enables the shop's buy button when ShopPanel receives the reply keyed 8262, the command that
 * BuyPressAction sends.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class BuyToggleAction implements Action {
    final ShopPanel shop;

    BuyToggleAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        this.shop.buyButton.setEnabled(true);
        actionContext.consume();
    }
}
