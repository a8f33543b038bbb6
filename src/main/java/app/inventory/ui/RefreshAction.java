/*
 * Redraws the shop on each update event and, once after a claim, disables the claim button and
 * clears claimPending.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class RefreshAction implements Action {
    final ShopPanel shop;

    RefreshAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        this.shop.onRun();
        if (this.shop.claimPending) {
            this.shop.claimButton.setEnabled(false);
            this.shop.claimPending = false;
        }
    }
}
