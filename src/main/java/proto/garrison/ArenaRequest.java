/*
 * Sends an arena enter or leave request as a mark word, followed only by the values whose bits are
 * set: bit 1 for arenaId and bit 2 for leaving. Each setter raises its own bit.
 */
package proto.garrison;

import model.io.Payload;
import model.io.Record;

/** Enters or leaves an arena. */
public class ArenaRequest implements Record {

    private int marks;
    private short arenaId;
    private boolean leaving;

    public void setArenaId(short arenaId) {
        this.arenaId = arenaId;
        marks |= 1;
    }

    public void markLeaving() {
        leaving = true;
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        // Calling both setters gives marks 3, which writes an int, a short and a boolean; calling
        // neither writes the int alone.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(arenaId);
        }
        if ((marks & 2) != 0) {
            out.put(leaving);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            arenaId = in.getShort();
        }
        if ((marks & 2) != 0) {
            leaving = in.getBoolean();
        }
    }
}
