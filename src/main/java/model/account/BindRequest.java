/*
 * Bit 1 of marks says a user name follows. Write sends marks, then sends the name only if that bit
 * is set, and read mirrors this.
 */
package model.account;

import model.io.Payload;
import model.io.Record;

/** Binds the account to a user name. */
public class BindRequest implements Record {

    private int marks;
    private String username = "";

    public void put(String username) {
        this.username = username;
        marks |= 1;
    }

    /**
     * Sets the bit without touching the name, so write then sends the current name: the empty
     * default if put was never called.
     */
    public void finish() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(username);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            // When the bit is clear, the name keeps its previous value.
            username = in.getString();
        }
    }
}
