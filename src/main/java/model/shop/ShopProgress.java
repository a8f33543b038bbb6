/*
 * Carries a shop event's progress as an int of flags followed by up to seven optional fields, each
 * present only when its bit is set. Their order is count, rate, name, level, percent, timeLeft,
 * records. The records are nested ShopRecord values with their own flags. read mirrors write bit
 * for bit and leaves unflagged fields as they were, so check the has methods before trusting a
 * getter.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** The progress of a shop event: count, rate, name, level, percent, time left and its records. */
public class ShopProgress implements Record {

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 select count, rate, name, level, percent, timeLeft and
     * records. For example, marks 40 means only level and then timeLeft follow.
     */
    private int marks;
    private int count;
    private int rate;
    private String name = "";
    private int level;
    private byte percent;
    private int timeLeft;
    /**
     * Empty rather than null before any read, so getRecords can be iterated even when hasRecords
     * is false.
     */
    private ShopRecord[] records = new ShopRecord[0];

    public int getCount() {
        return count;
    }

    public boolean hasCount() {
        return (marks & 1) != 0;
    }

    public int getRate() {
        return rate;
    }

    public boolean hasRate() {
        return (marks & 2) != 0;
    }

    public String getName() {
        return name;
    }

    public boolean hasName() {
        return (marks & 4) != 0;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return (marks & 8) != 0;
    }

    public byte getPercent() {
        return percent;
    }

    public boolean hasPercent() {
        return (marks & 16) != 0;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public boolean hasTimeLeft() {
        return (marks & 32) != 0;
    }

    public ShopRecord[] getRecords() {
        return records;
    }

    public boolean hasRecords() {
        return (marks & 64) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(count);
        }
        if ((marks & 2) != 0) {
            out.put(rate);
        }
        if ((marks & 4) != 0) {
            out.put(name);
        }
        if ((marks & 8) != 0) {
            out.put(level);
        }
        if ((marks & 16) != 0) {
            out.put(percent);
        }
        if ((marks & 32) != 0) {
            out.put(timeLeft);
        }
        if ((marks & 64) != 0) {
            out.put(records);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            count = in.getInt();
        }
        if ((marks & 2) != 0) {
            rate = in.getInt();
        }
        if ((marks & 4) != 0) {
            name = in.getString();
        }
        if ((marks & 8) != 0) {
            level = in.getInt();
        }
        if ((marks & 16) != 0) {
            percent = in.getByte();
        }
        if ((marks & 32) != 0) {
            timeLeft = in.getInt();
        }
        if ((marks & 64) != 0) {
            records = in.getArray(ShopRecord[]::new, ShopRecord::new);
        }
    }
}
