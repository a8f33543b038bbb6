package model.hero;

import model.item.ItemSlot;

/** A hero with its item slots. */
public class Entry {

    private String name = "";
    private short level;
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
}
