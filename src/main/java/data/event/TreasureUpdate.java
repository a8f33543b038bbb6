/*
 * Carries a partial change to the treasure state. Bits 1, 2 and 4 flag points, current and max,
 * and bit 8 flags one new entry together with its tier and amount. The has methods report those
 * bits so a reader applies only the parts that arrived. marks is set only by read, so a fresh
 * instance writes just a zero marks int.
 */
package data.event;

import data.item.Entry;
import model.io.Payload;
import model.io.Record;

/** A partial update of the treasure state. */
public class TreasureUpdate implements Record {

    private int marks;
    private byte points;
    private int current;
    private int max;
    /**
     * Null until a read in which bit 8 is set.
     */
    private Entry entry;
    private byte tier;
    private int amount;

    public byte getPoints() {
        return points;
    }

    public boolean hasPoints() {
        return (marks & 1) != 0;
    }

    public int getCurrent() {
        return current;
    }

    public boolean hasCurrent() {
        return (marks & 2) != 0;
    }

    public int getMax() {
        return max;
    }

    public boolean hasMax() {
        return (marks & 4) != 0;
    }

    public Entry getEntry() {
        return entry;
    }

    public boolean hasEntry() {
        return (marks & 8) != 0;
    }

    /**
     * tier and amount have no has method of their own; they are valid only when hasEntry is true.
     */
    public byte getTier() {
        return tier;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(points);
        }
        if ((marks & 2) != 0) {
            out.put(current);
        }
        if ((marks & 4) != 0) {
            out.put(max);
        }
        if ((marks & 8) != 0) {
            // Bit 8 covers three values as one group, and read takes them in this same order.
            out.put(entry);
            out.put(tier);
            out.put(amount);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            points = in.getByte();
        }
        if ((marks & 2) != 0) {
            current = in.getInt();
        }
        if ((marks & 4) != 0) {
            max = in.getInt();
        }
        if ((marks & 8) != 0) {
            entry = in.get(Entry::new);
            tier = in.getByte();
            amount = in.getInt();
        }
    }
}
