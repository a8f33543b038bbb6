/*
 * One queue's state: id, rule id and slot mask always travel, while count and seats are optional,
 * gated by bits 1 and 2 of a mask written first. setCount turns bit 1 on; bit 2 is set only by
 * read. hasCount and hasSeats report those bits, so callers know which values arrived.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;
import msg.common.Entry;

/** A queue: its rule, slots, count and seats. */
public class QueueState implements Record {

    private int marks;
    private int id;
    private short ruleId;
    private byte slotMask;
    private int count;
    /**
     * Entry is msg.common.Entry. If a read's mask lacks bit 2, seats keeps what it held before,
     * which is empty on a fresh object.
     */
    private Entry[] seats = new Entry[0];

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public short getRuleId() {
        return ruleId;
    }

    public void setRuleId(short ruleId) {
        this.ruleId = ruleId;
    }

    public byte getSlotMask() {
        return slotMask;
    }

    public void setSlotMask(byte slotMask) {
        this.slotMask = slotMask;
    }

    public int getCount() {
        return count;
    }

    public boolean hasCount() {
        return (marks & 1) != 0;
    }

    public void setCount(int count) {
        this.count = count;
        marks |= 1;
    }

    public Entry[] getSeats() {
        return seats;
    }

    public boolean hasSeats() {
        return (marks & 2) != 0;
    }

    @Override
    public void write(Payload out) {
        // With marks 1 the record is int, int, short, byte, int; with marks 3 the seat array
        // follows.
        out.put(marks);
        out.put(id);
        out.put(ruleId);
        out.put(slotMask);
        if ((marks & 1) != 0) {
            out.put(count);
        }
        if ((marks & 2) != 0) {
            out.put(seats);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        ruleId = in.getShort();
        slotMask = in.getByte();
        if ((marks & 1) != 0) {
            count = in.getInt();
        }
        if ((marks & 2) != 0) {
            seats = in.getArray(Entry[]::new, Entry::new);
        }
    }
}
