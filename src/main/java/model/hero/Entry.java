/*
 * Holds a hero's name, short level and item slots, always written and read in that order. The
 * slots go as a short count, then each slot's own fields.
 */
package model.hero;

import model.io.Payload;
import model.io.Record;
import model.item.ItemSlot;

/** A hero with its item slots. */
public class Entry implements Record {

    private String name = "";
    private short level;
    /**
     * Starts empty, so getSlots returns an array even before any read.
     */
    private ItemSlot[] slots = new ItemSlot[0];

    public String getName() {
        return name;
    }

    public short getLevel() {
        return level;
    }

    public ItemSlot[] getSlots() {
        return slots;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(level);
        out.put(slots);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        level = in.getShort();
        slots = in.getArray(ItemSlot[]::new, ItemSlot::new);
    }
}
