/*
 * Decodes an update that can carry the item list (bit 1), the reward log (bit 2), both or neither,
 * each placed after a leading mark word. RewardList wraps the log's array of RewardRecord.
 */
package proto.item;

import model.io.Payload;
import model.io.Record;

/** An update of the floating items and the reward log. */
public class ItemUpdate implements Record {

    /** The reward log. */
    public static class RewardList implements Record {

        private RewardRecord[] records = new RewardRecord[0];

        public RewardRecord[] getRecords() {
            return records;
        }

        @Override
        public void write(Payload out) {
            out.put(records);
        }

        @Override
        public void read(Payload in) {
            records = in.getArray(RewardRecord[]::new, RewardRecord::new);
        }
    }

    private int marks;
    private ItemList itemList;
    /**
     * Both lists are null on a fresh instance until read sees their bit, so check hasItems or
     * hasRewards before calling the getters.
     */
    private RewardList rewardList;

    public ItemList getItemList() {
        return itemList;
    }

    public boolean hasItems() {
        return (marks & 1) != 0;
    }

    public RewardList getRewardList() {
        return rewardList;
    }

    public boolean hasRewards() {
        return (marks & 2) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(itemList);
        }
        if ((marks & 2) != 0) {
            out.put(rewardList);
        }
    }

    @Override
    public void read(Payload in) {
        // For example, marks 2 reads only a reward list and leaves itemList as it was, either null
        // or set by an earlier read.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            itemList = in.get(ItemList::new);
        }
        if ((marks & 2) != 0) {
            rewardList = in.get(RewardList::new);
        }
    }
}
