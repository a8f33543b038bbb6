/*
 * Asks to fill a slot. Bit 1 of the marks carries slot index, rarity and level together, so any
 * setter or pack sends all three, with the unset ones at their current values.
 */
package model.entity;

import model.io.Payload;
import model.io.Record;

/** Fills a slot with a rarity and level. */
public class SlotMessage implements Record {

    private int marks;
    private int slotIndex;
    private byte rarity;
    private byte level;

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
        marks |= 1;
    }

    public void setRarity(byte rarity) {
        this.rarity = rarity;
        marks |= 1;
    }

    public void setLevel(byte level) {
        this.level = level;
        marks |= 1;
    }

    public void pack() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        // Example: after setSlotIndex(3) alone, the body is the int 1, the int 3, then rarity and
        // level as zero bytes.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(slotIndex);
            out.put(rarity);
            out.put(level);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            slotIndex = in.getInt();
            rarity = in.getByte();
            level = in.getByte();
        }
    }
}
