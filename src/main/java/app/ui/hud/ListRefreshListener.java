/*
 * Runs for list packets and for other refresh events alike, then rebuilds the tabs and the rows.
 */
package app.ui.hud;

import app.data.items.ItemStore;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

/** The quest lists came (8245) or changed: the tracker picks its tab and rebuilds its rows. */
final class ListRefreshListener implements Action {

    final TabPanel owner;

    ListRefreshListener(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Only a packet event carries data to decode; any other context rebuilds from what
        // ItemStore already holds.
        if (context instanceof PacketEvent) {
            ((PacketEvent) context).packet.read(ItemStore.instance);
        }
        // updateTabs runs before refreshList, and the event is not consumed.
        owner.updateTabs();
        owner.refreshList();
    }
}
