/*
 * Holds one shop entry: a flag int, the level range, and a nested ItemInfo that is always on the
 * wire. A description follows only when bit 1 is set. The nested ItemInfo carries its own flag
 * word, independent of these bits.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** A shop entry: level range, item details and a description. */
public class ShopEntry implements Record {

    private int marks;
    private byte minLevel;
    private byte maxLevel;
    private ItemInfo info;
    /**
     * Stays the empty string when bit 1 is clear; hasDescription tells this apart from an empty
     * text that was actually sent.
     */
    private String description = "";

    public byte getMinLevel() {
        return minLevel;
    }

    public byte getMaxLevel() {
        return maxLevel;
    }

    public ItemInfo getInfo() {
        return info;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        return (marks & 1) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(minLevel);
        out.put(maxLevel);
        out.put(info);
        if ((marks & 1) != 0) {
            out.put(description);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        minLevel = in.getByte();
        maxLevel = in.getByte();
        info = in.get(ItemInfo::new);
        if ((marks & 1) != 0) {
            description = in.getString();
        }
    }
}
