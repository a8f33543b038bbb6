/*
 * Carries one city hero: the name first, then portrait, power, capacity and occupied as ints. All
 * are always written and read in that order.
 */
package model.city;

import model.io.Payload;
import model.io.Record;

/** A city hero: its power and its capacity. */
public class Entry implements Record {

    private String name = "";
    private int portraitId;
    private int power;
    private int capacity;
    /**
     * Nothing here ties occupied to capacity; both are taken as sent.
     */
    private int occupied;

    public String getName() {
        return name;
    }

    public int getPortraitId() {
        return portraitId;
    }

    public int getPower() {
        return power;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getOccupied() {
        return occupied;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(portraitId);
        out.put(power);
        out.put(capacity);
        out.put(occupied);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        portraitId = in.getInt();
        power = in.getInt();
        capacity = in.getInt();
        occupied = in.getInt();
    }
}
