/*
 * Wraps the floating items as one ItemInfo array, written and read as a whole. It starts empty, so
 * getItems has an array to return before read runs.
 */
package proto.item;

import model.io.Payload;
import model.io.Record;

/** The floating battle items. */
public class ItemList implements Record {

    private ItemInfo[] items = new ItemInfo[0];

    public ItemInfo[] getItems() {
        return items;
    }

    @Override
    public void write(Payload out) {
        out.put(items);
    }

    @Override
    public void read(Payload in) {
        items = in.getArray(ItemInfo[]::new, ItemInfo::new);
    }
}
