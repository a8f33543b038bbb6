/*
 * Pairs an instance id with an item definition, and writes the id first and the definition after
 * it.
 */
package model.item;

import model.io.Payload;
import model.io.Record;

/** An owned item: its instance id and its definition (null when empty). */
public class ItemInstance implements Record {

    private int id;
    private Item item;

    public int getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(item);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        // The item is built through in.get, so each read installs a new Item object.
        item = in.get(Item::new);
    }
}
