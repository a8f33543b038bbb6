/*
 * Moves the radio marker between the shop's four option slots and records the choice in
 * selectedSlot, which BuyPressAction and ClaimPressAction turn into a bit mask.
 */
package app.inventory.ui;

import app.ui.skin.ImageCache;
import com.game.app.ImageIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import logic.event.client.SelectEvent;

final class SlotSelectAction implements Action {
    final ShopPanel shop;

    SlotSelectAction(ShopPanel shopPanel) {
        this.shop = shopPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        SelectEvent selectEvent = (SelectEvent) actionContext;
        // The old marker is cleared first, so reselecting the same slot ends with it on.
        this.shop.slotIcons[this.shop.selectedSlot].setImage(ImageCache.get(ImageIds.radioOff));
        this.shop.slotIcons[selectEvent.index].setImage(ImageCache.get(ImageIds.radioOn));
        this.shop.selectedSlot = (byte) selectEvent.index;
    }
}
