/*
 * Holds a party as an id, then member entries, then owned item instances. Write and read keep that
 * order. Each member and item handles its own fields through getArray factories, so every read
 * builds new arrays and objects.
 */
package model.party;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;
import model.item.ItemInstance;

/** The player's party: its members and items. */
public class Party implements Record {

    private int id;
    private Entry[] members = new Entry[0];
    private ItemInstance[] items = new ItemInstance[0];

    public int getId() {
        return id;
    }

    public Entry[] getMembers() {
        return members;
    }

    public ItemInstance[] getItems() {
        return items;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(members);
        out.put(items);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        // Each member is built with a core.entity.Entry constructor and then reads its own fields.
        members = in.getArray(Entry[]::new, Entry::new);
        items = in.getArray(ItemInstance[]::new, ItemInstance::new);
    }
}
