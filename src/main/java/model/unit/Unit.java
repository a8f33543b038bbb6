/*
 * An owned item instance plus one state byte; in both write and read the ItemInstance fields come
 * first, then the byte.
 */
package model.unit;

import model.io.Payload;
import model.item.ItemInstance;

/** The content of a unit cell: an owned item and its state (0 = usable). */
public class Unit extends ItemInstance {

    private byte state;

    /**
     * id() and item() only forward to the inherited getters.
     */
    public int id() {
        return getId();
    }

    public model.item.Item item() {
        return getItem();
    }

    public byte state() {
        return state;
    }

    @Override
    public void write(Payload out) {
        super.write(out);
        out.put(state);
    }

    @Override
    public void read(Payload in) {
        super.read(in);
        state = in.getByte();
    }
}
