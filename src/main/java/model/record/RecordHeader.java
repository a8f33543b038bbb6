/*
 * Holds the level card header behind four bits of marks: 1 left side, 2 right side, 4 rewards, 8
 * countdown. write and read emit the marks first, then only the marked fields in that order. On
 * read, a field whose bit is clear keeps its earlier value, and the has-methods test the same
 * bits.
 */
package model.record;

import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;

/** The header of the level card screen: the two sides, the rewards and a countdown. */
public class RecordHeader implements Record {

    private int marks;
    private String left = "";
    private String right = "";
    private ItemCost[] rewards = new ItemCost[0];
    private int countdown;

    public String getLeft() {
        return left;
    }

    public boolean hasLeft() {
        return (marks & 1) != 0;
    }

    public String getRight() {
        return right;
    }

    public boolean hasRight() {
        return (marks & 2) != 0;
    }

    public ItemCost[] getRewards() {
        return rewards;
    }

    public boolean hasRewards() {
        return (marks & 4) != 0;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean hasCountdown() {
        return (marks & 8) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(left);
        }
        if ((marks & 2) != 0) {
            out.put(right);
        }
        if ((marks & 4) != 0) {
            out.put(rewards);
        }
        if ((marks & 8) != 0) {
            // Example: marks 12 sends the rewards array and then the countdown; marks 0 sends the
            // marks alone.
            out.put(countdown);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            left = in.getString();
        }
        if ((marks & 2) != 0) {
            right = in.getString();
        }
        if ((marks & 4) != 0) {
            rewards = in.getArray(ItemCost[]::new, ItemCost::new);
        }
        if ((marks & 8) != 0) {
            countdown = in.getInt();
        }
    }
}
