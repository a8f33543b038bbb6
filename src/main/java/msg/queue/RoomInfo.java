/*
 * The battle room's rule list plus two optional short counts, gated by bits 1 and 2 of a mask
 * written before the rules. The setters turn their bit on and the has methods report it, so a
 * reader can tell a zero count from one that was never sent.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;

/** The battle room: its queue rules and the entry and reward counts. */
public class RoomInfo implements Record {

    private int marks;
    private QueueRule[] rules = new QueueRule[0];
    private short entryCount;
    private short rewardCount;

    public QueueRule[] getRules() {
        return rules;
    }

    public short getEntryCount() {
        return entryCount;
    }

    public boolean hasEntryCount() {
        return (marks & 1) != 0;
    }

    public void setEntryCount(short entryCount) {
        this.entryCount = entryCount;
        marks |= 1;
    }

    public short getRewardCount() {
        return rewardCount;
    }

    public boolean hasRewardCount() {
        return (marks & 2) != 0;
    }

    public void setRewardCount(short rewardCount) {
        this.rewardCount = rewardCount;
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        // With marks 2 the record is int, the rule array, then only rewardCount as a short; with
        // marks 0 it ends after the rules.
        out.put(marks);
        out.put(rules);
        if ((marks & 1) != 0) {
            out.put(entryCount);
        }
        if ((marks & 2) != 0) {
            out.put(rewardCount);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        rules = in.getArray(QueueRule[]::new, QueueRule::new);
        if ((marks & 1) != 0) {
            entryCount = in.getShort();
        }
        if ((marks & 2) != 0) {
            rewardCount = in.getShort();
        }
    }
}
