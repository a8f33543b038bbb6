package model.slot;

import model.io.Payload;
import model.io.Record;

/** Slot values and their states; sent with the chosen index. */
public class SlotList implements Record {

    /** The value of one slot. */
    public static class SlotValue implements Record {

        private int id;
        private int amount;

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(amount);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            amount = in.getInt();
        }
    }

    private int marks;
    private SlotValue[] values = new SlotValue[0];
    private byte[] states = new byte[0];
    private byte index;

    public SlotValue[] getValues() {
        return values;
    }

    public byte[] getStates() {
        return states;
    }

    public void setIndex(byte index) {
        this.index = index;
        marks |= 1;
    }

    public void build() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(values);
        out.put(states);
        if ((marks & 1) != 0) {
            out.put(index);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        values = in.getArray(SlotValue[]::new, SlotValue::new);
        states = in.getBytes();
        if ((marks & 1) != 0) {
            index = in.getByte();
        }
    }
}
