/*
 * Wraps a single model.item.Item as a nested record, written and read through Payload with nothing
 * before or after it.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;
import model.item.Item;

/** A free item of the shop and the item it gives. */
public class FreeItem implements Record {

    private Item details;

    public Item getDetails() {
        return details;
    }

    @Override
    public void write(Payload out) {
        out.put(details);
    }

    @Override
    public void read(Payload in) {
        details = in.get(Item::new);
    }
}
