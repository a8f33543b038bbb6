/*
 * Sends a purchase request for one plot cell when the confirm button is pressed. A PlotCell
 * carrying only the index is built and prepared. The 14594/14595 pair goes to Navigator, and then
 * the packet is sent.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.duel.Navigator;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.plot.PlotCell;

/** OK on buying a free plot: asks to buy it (14594), answered by 14595. */
final class PurchaseConfirmAction implements Action {

    final SlotGridPanel owner;
    /**
     * A byte, so plot indices must fit in -128..127.
     */
    private final byte cellIndex;

    PurchaseConfirmAction(SlotGridPanel owner, byte cellIndex) {
        this.owner = owner;
        this.cellIndex = cellIndex;
    }

    @Override
    public final void perform(ActionContext context) {
        PlotCell cell = new PlotCell();
        cell.setIndex(cellIndex);
        // Runs before the cell is written, so the serialized body reflects the prepared state.
        cell.prepareForSend();
        // Registered before the send, so the reply can be matched however soon it arrives.
        Navigator.go((short) 14594, (short) 14595);
        Packet packet = Packet.create((short) 14594);
        packet.write(cell);
        GameApp.getInstance().getConnection().send(packet);
        // The null check lets code call perform(null) directly, with no event to consume.
        if (context != null) {
            context.consume();
        }
    }
}
