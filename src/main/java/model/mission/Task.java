/*
 * Carries a task as a marks int followed by optional parts. Bit 1 adds the id, and bit 2 adds the
 * name, description and status. Read uses the same tests to know which parts follow.
 */
package model.mission;

import model.io.Payload;
import model.io.Record;

/** A mission task; sent by id to act on it. */
public class Task implements Record {

    private int marks;
    private int id;
    private String name = "";
    private String description = "";
    private byte status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * The byte is widened to an int, so only ids from -128 to 127 can be set through this method.
     */
    public void setId(byte id) {
        this.id = id;
    }

    /** Makes the request: only the id is sent. */
    public void build() {
        // This overwrites every bit. With marks 3 before the call, bit 2 is lost, so only the
        // marks and the id are sent.
        marks = 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        // With marks 3, the id goes first, then the name, description and status, in that order.
        if ((marks & 1) != 0) {
            out.put(id);
        }
        if ((marks & 2) != 0) {
            out.put(name);
            out.put(description);
            out.put(status);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            id = in.getInt();
        }
        if ((marks & 2) != 0) {
            name = in.getString();
            description = in.getString();
            status = in.getByte();
        }
    }
}
