/*
 * A stat bonus stored as two ints, type then value, that write and read move through Payload in
 * that order.
 */
package model.stat;

import model.io.Payload;
import model.io.Record;

/** A stat bonus: type and value. */
public class StatBonus implements Record {

    private int type;
    private int value;

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    /**
     * These colour strings are shared by every instance and are not part of the written data.
     */
    public static final String[] colors = {"ffffffff", "ff66ff66", "ff66ccff", "ffff9933"};

    @Override
    public void write(Payload out) {
        out.put(type);
        out.put(value);
    }

    @Override
    public void read(Payload in) {
        type = in.getInt();
        value = in.getInt();
    }
}
