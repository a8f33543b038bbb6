/*
 * Holds slot values and states, followed by a flag int and an optional byte index. Unlike most
 * records here, the flag word comes after the always-present arrays, not first. setIndex stores a
 * choice and sets bit 1 so the index is written. build sets the same bit alone, sending whatever
 * index is held, which is 0 on a fresh object.
 */
package model.slot;

import model.io.Payload;
import model.io.Record;

/**
 * Slot values and their states; sent with the chosen index. Read from the same reply as
 * model.shop.ShopList (8299): the values are its labels, the states its states.
 */
public class SlotList implements Record {

    /** The value of one slot: what it offers, in words. */
    public static class SlotValue implements Record {

        private String label = "";

        public String getLabel() {
            return label;
        }

        @Override
        public void write(Payload out) {
            out.put(label);
        }

        @Override
        public void read(Payload in) {
            label = in.getString();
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
        out.put(values);
        out.put(states);
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(index);
        }
    }

    @Override
    public void read(Payload in) {
        // Each value is a nested record holding one string, read in array order.
        values = in.getArray(SlotValue[]::new, SlotValue::new);
        states = in.getBytes();
        marks = in.getInt();
        if ((marks & 1) != 0) {
            index = in.getByte();
        }
    }
}
