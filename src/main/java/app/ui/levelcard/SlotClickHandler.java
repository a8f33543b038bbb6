/*
 * Click action for one ItemSlot button, created by PlayerInfoScreen.refresh with the current mode
 * and slot number 1 or 2. It registers the 0x440D/0x440E pair with ReplyWait and sends a 0x440D
 * request carrying the mode and three values: 1, the slot, then 64. The 0x440E reply refreshes the
 * screen through PlayerInfoStateHandler.
 */
package app.ui.levelcard;

import com.game.app.App;
import com.game.duel.ReplyWait;
import data.proto.ItemData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class SlotClickHandler implements Action {
    final PlayerInfoScreen owner;

    public SlotClickHandler(PlayerInfoScreen scene, byte mode, byte slot) {
        owner = scene;
        kind = mode;
        this.slot = slot;
    }

    @Override
    public final void perform(ActionContext cx) {
        // listen for reply
        ReplyWait.expect((short) 0x440D, (short) 0x440E);

        Packet req = Packet.create((short) 0x440D);

        ItemData data = new ItemData();
        data.setMode(kind);
        data.addValue(1);
        data.addValue(slot);
        data.addValue(64);
        req.write(data);
        App.getInstance().getNetwork().send(req);
    }

    byte kind;
    byte slot;
}
