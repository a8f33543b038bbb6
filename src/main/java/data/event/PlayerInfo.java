/*
 * Request record with two optional values: setItemId sets bit 1 and setCount sets bit 2. write
 * sends only the marked values after the marks int, and read uses the same bits, so an unmarked
 * value keeps its previous content.
 */
package data.event;

import model.io.Payload;
import model.io.Record;

/** An item and a count: sent to ask for, send or claim an arena reward. */
public class PlayerInfo implements Record {

    private int marks;
    private short itemId;
    private int count;

    public void setItemId(short itemId) {
        this.itemId = itemId;
        marks |= 1;
    }

    public void setCount(int count) {
        this.count = count;
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(itemId);
        }
        if ((marks & 2) != 0) {
            out.put(count);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            itemId = in.getShort();
        }
        if ((marks & 2) != 0) {
            count = in.getInt();
        }
    }
}
