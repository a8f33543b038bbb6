/*
 * Writes a mode byte followed by an int list, and reads them back in that order.
 */
package data.proto;

import model.io.Payload;
import model.io.Record;

/** A request with a mode and a list of int values. */
public class ItemData implements Record {

    private byte mode;
    private int[] values = new int[0];

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void addValue(int value) {
        // Copies the array into one a slot longer on every call: adding 7 then 9 to an empty list
        // gives [7, 9].
        values = java.util.Arrays.copyOf(values, values.length + 1);
        values[values.length - 1] = value;
    }

    @Override
    public void write(Payload out) {
        out.put(mode);
        out.put(values);
    }

    @Override
    public void read(Payload in) {
        mode = in.getByte();
        values = in.getInts();
    }
}
