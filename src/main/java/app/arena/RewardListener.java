/*
 * Handles treasure packets for RewardPanel. Reply 12589 replaces the panel's record with a freshly
 * read TreasureRecord. Update 12590 merges its present fields into that record and prepends a new
 * entry when one is included. After either one, the panel's onRun redraws it; other packet types
 * are ignored.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.duel.PendingRequests;
import data.event.TreasureRecord;
import data.event.TreasureUpdate;
import data.item.Entry;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

final class RewardListener implements Action {

    final RewardPanel panel;

    RewardListener(RewardPanel rewardPanel) {
        panel = rewardPanel;
    }

    @Override
    public final void handle(ActionContext paramActionContext) {
        // The context is the PacketEvent registered for 12589 or 12590 in RewardPanel's
        // constructor.
        Packet localMessage = ((PacketEvent) paramActionContext).message;
        switch (localMessage.getType()) {
            case 12589:
                panel.rewardData = new TreasureRecord();
                localMessage.readInto(panel.rewardData);
                break;
            case 12590:
                // An update cannot be merged without a base record, so the full record is
                // requested instead, and onRun is left to the 12589 reply.
                if (panel.rewardData == null) {
                    PendingRequests.expect((short) 12588, (short) 12589);
                    Packet localMessage2 = Packet.create((short) 12588);
                    GameApp.getInstance().getConnection().send(localMessage2);
                    return;
                }
                TreasureUpdate update = new TreasureUpdate();
                localMessage.readInto(update);
                // Only the fields the update carries overwrite the record; absent ones keep their
                // old values.
                if (update.hasPoints()) {
                    panel.rewardData.setPoints(update.getPoints());
                }
                if (update.hasCurrent()) {
                    panel.rewardData.setCurrent(update.getCurrent());
                }
                if (update.hasMax()) {
                    panel.rewardData.setMax(update.getMax());
                }
                if (update.hasEntry()) {
                    Entry localRewardItem = update.getEntry();
                    byte tier = update.getTier();
                    int count = update.getAmount();
                    // Entries, tiers and amounts are parallel arrays: index i of each describes
                    // the same record, and the tier and amount arrays must be at least as long as
                    // the entries array.
                    Entry[] localRewardItemArray1 = panel.rewardData.getEntries();
                    byte[] localTierArray1 = panel.rewardData.getTiers();
                    int[] localCount = panel.rewardData.getAmounts();
                    Entry[] localRewardItemArray2;
                    byte[] localTierArray2;
                    int[] localCountArray;
                    // the newest record goes first
                    if (localRewardItemArray1 != null) {
                        // With two stored records, new arrays of length three are made; the new
                        // record fills index 0 and the old ones move to 1 and 2.
                        localRewardItemArray2 = new Entry[localRewardItemArray1.length + 1];
                        localTierArray2 = new byte[localRewardItemArray1.length + 1];
                        localCountArray = new int[localRewardItemArray1.length + 1];
                        localRewardItemArray2[0] = localRewardItem;
                        localTierArray2[0] = tier;
                        localCountArray[0] = count;
                        for (int i = 1; i < localRewardItemArray2.length; i++) {
                            localRewardItemArray2[i] = localRewardItemArray1[(i - 1)];
                            localTierArray2[i] = localTierArray1[(i - 1)];
                            localCountArray[i] = localCount[(i - 1)];
                        }
                    } else {
                        // With no stored entries, the arrays start with just the new record.
                        localRewardItemArray2 = new Entry[1];
                        localTierArray2 = new byte[1];
                        localCountArray = new int[1];
                        localRewardItemArray2[0] = localRewardItem;
                        localTierArray2[0] = tier;
                        localCountArray[0] = count;
                    }
                    panel.rewardData.setEntries(localRewardItemArray2);
                    panel.rewardData.setTiers(localTierArray2);
                    panel.rewardData.setAmounts(localCountArray);
                }
                break;
            default:
                // Other packet types return before onRun, leaving the panel as it was.
                return;
        }
        panel.onRun();
    }
}
