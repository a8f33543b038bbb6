/*
 * Holds one mission card and refreshes it when the tab is shown and on packets 12580 and 12581.
 * The card only refreshes once the garrison panel holds a snapshot, so it never draws before data
 * has arrived.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.Panel;

/** The garrison's overview tab: its trial card, refreshed with each snapshot or update. */
final class OverviewTab extends Panel {
    private final MissionCard card = new MissionCard();

    OverviewTab() {
        fillParent();
        add(card);
        // One listener serves both packet types. It does not consume the event, so other handlers
        // still receive these packets.
        Action refresher = new Action() {
            @Override
            public void perform(ActionContext context) {
                refresh();
            }
        };
        addListener(PacketEvent.type((short) 12580), refresher);
        addListener(PacketEvent.type((short) 12581), refresher);
    }

    @Override
    protected void onShow() {
        refresh();
    }

    /** Shows the garrison's trial, once a snapshot is held. */
    @Override
    public void refresh() {
        if (GarrisonPanel.instance.getPlayerInfo() != null) {
            card.refresh();
        }
    }
}
