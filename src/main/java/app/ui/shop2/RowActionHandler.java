/*
 * On a buy click, makes the row the screen's selected one and sends one packet, chosen by the tab
 * that holds the row. Tab 0 sends a SlotList carrying the row's id as its index in 8300; tab 1
 * sends the entry in 14082; any other row sends it in 17154.
 */
package app.ui.shop2;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.slot.SlotList;

/**
 * The buy button of a buyable row. The row becomes the selected one and its request goes out: a
 * slot by its index (8300, as the purchase panel sends it), a recipe (14082, answered 14082 bought
 * or 14083 cancelled) or an exchange (17154, answered by 17155 with the rows' new states). What the
 * row then shows is the server's answer.
 */
final class RowActionHandler implements Action {
    final MissionScreen screen;
    final ItemRow row;

    RowActionHandler(MissionScreen screen, ItemRow row) {
        this.screen = screen;
        this.row = row;
    }

    @Override
    public final void perform(ActionContext context) {
        screen.selected = row;
        Packet packet;
        if (((EntryTab) screen.tabs.getTabContent(0)).list.contains(row)) {
            SlotList slot = new SlotList();
            // The id is narrowed to a byte, so only ids within -128..127 are sent as they are.
            slot.setIndex((byte) row.entry.getId());
            packet = Packet.create((short) 8300);
            packet.write(slot);
        } else {
            // A row found in neither tab 0 nor tab 1 is treated as an exchange row.
            packet = Packet.create(((EntryTab) screen.tabs.getTabContent(1)).list.contains(row) ? (short) 14082 : (short) 17154);
            packet.write(row.entry);
        }
        GameApp.getInstance().getConnection().send(packet);
        context.consume();
    }
}
