/*
 * Sends a reward id behind bit 1. Both setId and complete set that bit, and complete sends the id
 * as it stands, which is zero if it was never set.
 */
package data.item;

import model.io.Payload;
import model.io.Record;

/** Claims a reward by id. */
public class ClaimRequest implements Record {

    private int marks;
    private short id;

    public void setId(short id) {
        this.id = id;
        marks |= 1;
    }

    public void complete() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(id);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            id = in.getShort();
        }
    }
}
