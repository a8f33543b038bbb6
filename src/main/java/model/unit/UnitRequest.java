/*
 * An outgoing request on a unit: the caller sets unit id, mode and count, and write sends them as
 * int, byte, int.
 */
package model.unit;

import model.io.Payload;
import model.io.Record;

/** A request on a unit. */
public class UnitRequest implements Record {

    private int unit;
    /**
     * mode is one signed byte, so only values from -128 to 127 fit.
     */
    private byte mode;
    private int count;

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void write(Payload out) {
        out.put(unit);
        out.put(mode);
        out.put(count);
    }

    @Override
    public void read(Payload in) {
        unit = in.getInt();
        mode = in.getByte();
        count = in.getInt();
    }
}
