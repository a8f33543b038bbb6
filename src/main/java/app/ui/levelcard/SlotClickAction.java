/*
 * Click action for a ranking row's name: it rewrites the row's Entry with the row index as its
 * slot and a single flag, writes it into a 17410 packet and sends it. With a null entry nothing is
 * sent.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.role.Entry;

final class SlotClickAction implements Action {
    final ParentScreen owner;
    private Entry item;
    int index;

    public SlotClickAction(ParentScreen screen, Entry cateData, int idx) {
        super();
        this.owner = screen;
        this.item = cateData;
        this.index = idx;
    }

    @Override
    public final void perform(ActionContext ctx) {
        if (this.item != null) {
            Packet event = Packet.create
                    ((short) 17410);
            // Mutates the Entry bound to the row, so the ranking data keeps this slot and flag
            // afterwards.
            item.clearFlags();
            this.item.setSlot(this.index);
            this.item.setFlags(134217728);
            event.write(item);
            GameApp.getInstance().getConnection().send(event);
        }
    }
}
