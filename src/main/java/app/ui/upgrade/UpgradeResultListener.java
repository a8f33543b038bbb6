/*
 * Applies an upgrade result packet to the player's upgrades. It reads a new Upgrade from the
 * packet, then for each entry in player.getUpgrades() with the same id copies the level, required
 * level and cost. The row at the same index is then refreshed.
 */
package app.ui.upgrade;

import app.data.game.GameData;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.listener.EventListener;
import engine.core.net.Packet;
import engine.widget.base.Widget;

import model.player.Player;
import model.player.Upgrade;

import java.util.List;

/**
 * Listener for the upgrade result; copies the new data into the player's upgrades.
 */
final class UpgradeResultListener implements EventListener {
    final UpgradeScreen screen;

    UpgradeResultListener(UpgradeScreen p) {
        screen = p;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        final Player player = GameData.instance.getPlayer();
        final Packet message = ((PacketEvent) ac).message;
        final Upgrade newItem = new Upgrade();
        message.readInto(newItem);

        // update every matching element in the list
        final List<?> children = screen.list.getChildren();
        final byte id = newItem.getId();
        final Upgrade[] items = player.getUpgrades();

        for (int i = 0; i < items.length; i++) {
            // Relies on the rows being in the same order as the upgrades array, as
            // UpgradeScreen.onRun assigns them; a duplicate id updates every matching entry.
            if (items[i].getId() == id) {
                // copy new data
                items[i].setLevel(newItem.getLevel());
                items[i].setRequiredLevel(newItem.getRequiredLevel());
                items[i].setCost(newItem.getCost());

                // refresh item
                ((UpgradeItemRow) children.get(i)).refresh();
            }
        }
    }
}
