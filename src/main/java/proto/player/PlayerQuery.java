/*
 * Sends a mark word and, when bit 1 is set, a short type. build raises the bit even when setType
 * was never called, so a fresh query then sends type 0.
 */
package proto.player;

import model.io.Payload;
import model.io.Record;

/** Asks for player data of a type. */
public class PlayerQuery implements Record {

    private int marks;
    private short type;

    public void setType(short type) {
        this.type = type;
        marks |= 1;
    }

    public void build() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(type);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            type = in.getShort();
        }
    }
}
