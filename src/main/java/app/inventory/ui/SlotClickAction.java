/*
 * Posts a SelectEvent carrying this option's slot index through AppContext and consumes the click;
 * ShopPanel handles that event with SlotSelectAction, which moves the radio marker.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.core.app.AppContext;
import engine.event.context.ActionContext;
import logic.event.client.SelectEvent;

final class SlotClickAction implements Action {
    final ShopPanel shop;
    private byte slot;

    SlotClickAction(ShopPanel shopPanel, byte b) {
        this.shop = shopPanel;
        this.slot = b;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        AppContext.getInstance().post(new SelectEvent((short) this.slot));
        actionContext.consume();
    }
}
