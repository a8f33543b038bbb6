/*
 * Sends command 8264 to claim the training result for the selected stage and option, disables the
 * claim button, clears the shop's stored stat changes and marks a claim as pending for
 * RefreshAction.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import core.entity.Entry;
import model.entity.TrainingMessage;

final class ClaimPressAction implements Action {
    final ShopPanel shop;

    ClaimPressAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        Entry selectedStage = ChapterPanel.embedded.getSelectedStage();
        if (selectedStage == null) {
            actionContext.consume();
            return;
        }
        if (this.shop.claimButton.isEnabled()) {
            // Disabled before sending, so a second press cannot send the claim twice.
            this.shop.claimButton.setEnabled(false);
            Packet packet = Packet.create((short) 8264);
            TrainingMessage message = new TrainingMessage();
            message.setOptionMask((byte) (1 << this.shop.selectedSlot));
            message.setOwnerId(selectedStage.getOwnerId());
            message.pack();
            packet.write(message);
            GameApp.getInstance().getConnection().send(packet);
            // Zeroing slotLevels makes the next ShopPanel.onRun pass zero changes to the
            // right-hand stat labels.
            for (int i = 0; i < this.shop.slotLevels.length; i++) {
                this.shop.slotLevels[i] = 0;
            }
            // Cleared again by RefreshAction on the next update or by PurchaseResultAction on the
            // next result.
            this.shop.claimPending = true;
        }
        actionContext.consume();
    }
}
