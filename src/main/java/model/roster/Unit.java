/*
 * Describes one roster unit whose flag int picks which field groups go on the wire. marks and id
 * are always written first, bit 1 guards the state byte, and bit 2 guards the whole block from
 * name to requiredScore. read decodes the same layout. Calling prepare and setState on a unit read
 * from a reply leaves only marks, id and state to write.
 */
package model.roster;

import model.io.Payload;
import model.io.Record;

/** A roster unit; sent back with its new state. */
public class Unit implements Record {

    /**
     * Bit 1 selects state and bit 2 the profile block. read replaces this whole value with the one
     * in the payload.
     */
    private int marks;
    private int id;
    private byte state;
    private String name = "";
    private byte type;
    private String owner = "";
    private int power;
    private short[] stats = new short[0];
    private int portraitId;
    private byte level;
    private String description = "";
    private int requiredLevel;
    private int requiredScore;

    public int getId() {
        return id;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
        // Adds bit 1 without clearing bit 2, so unless prepare is also called the full profile
        // block is written again.
        marks |= 1;
    }

    public String getName() {
        return name;
    }

    public byte getType() {
        return type;
    }

    public String getOwner() {
        return owner;
    }

    public int getPower() {
        return power;
    }

    public short[] getStats() {
        return stats;
    }

    public int getPortraitId() {
        return portraitId;
    }

    public byte getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public int getRequiredScore() {
        return requiredScore;
    }

    /** Sends only the state change. */
    public void prepare() {
        // This is an assignment, not an OR, so it clears bit 2. A unit read with marks 3 then
        // writes marks 1, its id and its state only.
        marks = 1;
    }

    /** Drops the texts, which are not sent back. */
    public void compact() {
        // Only these two texts are cleared; the other profile fields keep their values and are
        // still written whenever bit 2 is set.
        description = owner = "";
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        if ((marks & 1) != 0) {
            out.put(state);
        }
        if ((marks & 2) != 0) {
            out.put(name);
            out.put(type);
            out.put(owner);
            out.put(power);
            out.put(stats);
            out.put(portraitId);
            out.put(level);
            out.put(description);
            out.put(requiredLevel);
            out.put(requiredScore);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        if ((marks & 1) != 0) {
            state = in.getByte();
        }
        if ((marks & 2) != 0) {
            name = in.getString();
            type = in.getByte();
            owner = in.getString();
            power = in.getInt();
            stats = in.getShorts();
            portraitId = in.getInt();
            level = in.getByte();
            description = in.getString();
            requiredLevel = in.getInt();
            requiredScore = in.getInt();
        }
    }
}
