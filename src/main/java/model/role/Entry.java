/*
 * Holds a ranking or opponent row whose id, name, level, power, rank, score, chapter and portrait
 * always travel. Two request fields follow, gated by marks: slot under flag 134217728 and type
 * under flag 1. setSlot and setType store a value and set its flag. clearFlags drops the flags,
 * and reset also zeroes slot and type.
 */
package model.role;

import model.io.Payload;
import model.io.Record;

/** A ranking or opponent entry; sent to choose a slot or start a fight. */
public class Entry implements Record {

    private int marks;
    private int id;
    private String name = "";
    private int level;
    private int power;
    private int rank;
    private long score;
    private int chapter;
    private int portraitId;
    private int slot;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getPower() {
        return power;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public int getChapter() {
        return chapter;
    }

    public int getPortraitId() {
        return portraitId;
    }

    public void setSlot(int slot) {
        this.slot = slot;
        // 134217728 is 1 << 27; write and read test this same value, so changing it here means
        // changing it there.
        marks |= 134217728;
    }

    public void setType(int type) {
        this.type = type;
        marks |= 1;
    }

    /** Marks fields to send. */
    public void setFlags(int bits) {
        // Only adds bits; for example, setFlags(1) makes write include the current type even if
        // setType was never called.
        marks |= bits;
    }

    public static String typeName(int type) {
        String[] names = core.entity.Entry.typeNames;
        // Out-of-range types, negative or at least names.length, give "" instead of throwing.
        return type >= 0 && type < names.length ? names[type] : "";
    }

    public void clearFlags() {
        marks = 0;
    }

    /** Clears the request fields. */
    public void reset() {
        marks = 0;
        // Unlike clearFlags, which leaves slot and type to be resent if flagged again, this also
        // zeroes them.
        slot = type = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        out.put(name);
        out.put(level);
        out.put(power);
        out.put(rank);
        out.put(score);
        out.put(chapter);
        out.put(portraitId);
        if ((marks & 134217728) != 0) {
            out.put(slot);
        }
        if ((marks & 1) != 0) {
            out.put(type);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        name = in.getString();
        level = in.getInt();
        power = in.getInt();
        rank = in.getInt();
        score = in.getLong();
        chapter = in.getInt();
        portraitId = in.getInt();
        if ((marks & 134217728) != 0) {
            slot = in.getInt();
        }
        if ((marks & 1) != 0) {
            type = in.getInt();
        }
    }
}
