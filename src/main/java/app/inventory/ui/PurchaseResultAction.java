/*
 * Handles the training result packet: it copies the three stat changes into the shop, redraws it,
 * and enables both claim and buy.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.entity.TrainingMessage;

final class PurchaseResultAction implements Action {
    final ShopPanel shop;

    PurchaseResultAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        // The cast relies on ShopPanel registering this action only under a PacketEvent key.
        PacketEvent responseEvent = (PacketEvent) actionContext;
        switch (responseEvent.packet.getCommand()) {
            case 8263:
                TrainingMessage message = new TrainingMessage();
                responseEvent.packet.readInto(message);
                // Changes are stored before onRun so the redraw shows them; the order is attack,
                // defense, speed, matching statNames.
                this.shop.slotLevels[0] = message.getAttackChange();
                this.shop.slotLevels[1] = message.getDefenseChange();
                this.shop.slotLevels[2] = message.getSpeedChange();
                this.shop.claimButton.setEnabled(true);
                this.shop.onRun();
                this.shop.buyButton.setEnabled(true);
                // A new result clears any claim flag left by ClaimPressAction.
                this.shop.claimPending = false;
                return;
            default:
                return;
        }
    }
}
