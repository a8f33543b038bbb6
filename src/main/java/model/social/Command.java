/*
 * Builds a social command. setCode stores a short code and sets bit 1 so the code follows the flag
 * int. build sets that bit alone, sending the held code, which is 0 if never set.
 */
package model.social;

import model.io.Payload;
import model.io.Record;

/** A social command by code. */
public class Command implements Record {

    private int marks;
    private short code;

    public void setCode(short code) {
        this.code = code;
        marks |= 1;
    }

    public void build() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(code);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            code = in.getShort();
        }
    }
}
