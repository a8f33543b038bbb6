/*
 * Sends a training request for the stage currently selected in the embedded ChapterPanel, then
 * disables the shop's buy button so it cannot send again until a reply re-enables it.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.entity.TrainingMessage;

final class BuyPressAction implements Action {
    final ShopPanel shop;

    BuyPressAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        // With no selected stage nothing is sent, but the event is still consumed.
        if (ChapterPanel.embedded.getSelectedStage() == null) {
            actionContext.consume();
            return;
        }
        if (this.shop.buyButton.isEnabled()) {
            Packet packet = Packet.create((short) 8262);
            TrainingMessage message = new TrainingMessage();
            // The mask has one bit per option slot: selectedSlot 2 gives 1 << 2 = 4.
            message.setOptionMask((byte) (1 << this.shop.selectedSlot));
            message.setOwnerId(ChapterPanel.embedded.getSelectedStage().getOwnerId());
            message.pack();
            packet.write(message);
            GameApp.getInstance().getConnection().send(packet);
            this.shop.buyButton.setEnabled(false);
        }
        actionContext.consume();
    }
}
