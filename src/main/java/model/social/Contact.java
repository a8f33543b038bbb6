/*
 * Describes a friend contact. The flag int and id are always sent; name, level and online status
 * follow only when bit 2 is set. prepareForSend zeroes the flags so a later write carries just
 * marks and id. finishPrepare then sets bit 1, which write sends only inside the flag int.
 */
package model.social;

import model.io.Payload;
import model.io.Record;

/** A friend contact; sent by id to follow it. */
public class Contact implements Record {

    private int marks;
    private int id;
    private String name = "";
    private int level;
    private boolean online;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isOnline() {
        return online;
    }

    /** Sends only the id. */
    public void prepareForSend() {
        marks = 0;
    }

    /** Marks the request as a follow. */
    public void finishPrepare() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        if ((marks & 2) != 0) {
            out.put(name);
            out.put(level);
            out.put(online);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        if ((marks & 2) != 0) {
            name = in.getString();
            level = in.getInt();
            online = in.getBoolean();
        }
    }
}
