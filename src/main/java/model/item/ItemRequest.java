/*
 * Holds the four request fields and writes them in a fixed order: owner id, level, item id, mode.
 * Read takes them back in the same order.
 */
package model.item;

import model.io.Payload;
import model.io.Record;

/** A request about an item of a hero: owner, level, item and mode. */
public class ItemRequest implements Record {

    private int ownerId;
    private byte level;
    private int itemId;
    private int mode;

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void write(Payload out) {
        out.put(ownerId);
        // The level is a byte field, so it is put as a byte rather than an int.
        out.put(level);
        out.put(itemId);
        out.put(mode);
    }

    @Override
    public void read(Payload in) {
        ownerId = in.getInt();
        level = in.getByte();
        itemId = in.getInt();
        mode = in.getInt();
    }
}
