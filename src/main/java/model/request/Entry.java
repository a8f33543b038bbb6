/*
 * Pairs an id with a count for sending. Both are ints written and read in that order, and the
 * class offers setters only.
 */
package model.request;

import model.io.Payload;
import model.io.Record;

/** A request for an amount of something. */
public class Entry implements Record {

    private int id;
    private int count;

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(count);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        count = in.getInt();
    }
}
