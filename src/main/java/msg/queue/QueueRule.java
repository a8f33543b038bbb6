/*
 * A queue rule whose optional fields are gated by a bit mask written first: bit 1 is the id, bit 2
 * the slot mask, bit 4 the seat names. Each setter switches its own bit on; bit 4 arrives only
 * through read.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;

/** A queue rule: its id, the slots it uses and the names of its seats. */
public class QueueRule implements Record {

    private int marks;
    private short id;
    private byte slotMask;
    private String[] names = new String[0];

    public short getId() {
        return id;
    }

    public void setId(short id) {
        this.id = id;
        marks |= 1;
    }

    public byte getSlotMask() {
        return slotMask;
    }

    public void setSlotMask(byte slotMask) {
        this.slotMask = slotMask;
        marks |= 2;
    }

    public String[] getNames() {
        return names;
    }

    /** Sends only the id and slots. */
    public void prepare() {
        // Clearing every bit above 3 drops the names: a rule read with marks 7 writes back marks
        // 3, then only the short id and the byte slot mask.
        marks &= 3;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(id);
        }
        if ((marks & 2) != 0) {
            out.put(slotMask);
        }
        if ((marks & 4) != 0) {
            out.put(names);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            id = in.getShort();
        }
        if ((marks & 2) != 0) {
            slotMask = in.getByte();
        }
        if ((marks & 4) != 0) {
            names = in.getStrings();
        }
    }
}
