/*
 * Holds one roster entry's id, name and level, and serializes them through Payload in a fixed
 * order: int, string, int. read consumes them in exactly that order.
 */
package model.roster;

import model.io.Payload;
import model.io.Record;

/** A team roster entry. */
public class Entry implements Record {

    private int id;
    /**
     * Starts as the empty string rather than null, so name() is non-null until read replaces it.
     */
    private String name = "";
    private int level;

    public int id() {
        return id;
    }

    public String name() {
        return name;
    }

    public int level() {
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
        level = in.getInt();
    }
}
