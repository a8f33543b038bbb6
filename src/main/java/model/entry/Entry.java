/*
 * Holds a campaign chapter entry as an int id, a string name and a byte level. They are always
 * written and read in that order, with no marks.
 */
package model.entry;

import model.io.Payload;
import model.io.Record;

/** A campaign chapter entry. */
public class Entry implements Record {

    private int id;
    private String name = "";
    private byte level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public byte getLevel() {
        return level;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(name);
        out.put(level);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        name = in.getString();
        // Level is the one-byte field, so it must be read as a byte for the next record to start
        // in the right place.
        level = in.getByte();
    }
}
