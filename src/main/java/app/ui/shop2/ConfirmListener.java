/*
 * Sends message 8300 carrying a SlotList that holds only the index of the ItemSlot this listener
 * was created for.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ConfirmListener implements Action {
    final ItemSlot slot;

    ConfirmListener(ItemSlot scr) {
        this.slot = scr;
    }
    @Override
    public final void perform(ActionContext aEvt) {
        model.slot.SlotList sVal = new model.slot.SlotList();
        sVal.setIndex(slot.index);
        // The slot index is the only field set before build().
        sVal.build();
        
        engine.core.net.Packet msg = engine.core.net.Packet.create((short)8300);
        msg.write(sVal);
        com.game.app.GameApp.getInstance().getConnection().send(msg);
    }
}
