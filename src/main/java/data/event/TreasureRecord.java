/*
 * Holds the whole treasure state and always reads or writes it in full, with no marks. The order
 * is points as a byte, current and max as ints, then the winner entries, tiers and amounts arrays.
 * The setters allow each part to be replaced locally between reads.
 */
package data.event;

import data.item.Entry;
import model.io.Payload;
import model.io.Record;

/** The treasure reward state. */
public class TreasureRecord implements Record {

    private byte points;
    private int current;
    private int max;
    private Entry[] entries = new Entry[0];
    /**
     * Entries, tiers and amounts are separate arrays, each read with its own length.
     */
    private byte[] tiers = new byte[0];
    private int[] amounts = new int[0];

    public byte getPoints() {
        return points;
    }

    public void setPoints(byte points) {
        this.points = points;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public Entry[] getEntries() {
        return entries;
    }

    public void setEntries(Entry[] entries) {
        // Stores the given array itself, not a copy, so later changes by the caller show here.
        this.entries = entries;
    }

    public byte[] getTiers() {
        return tiers;
    }

    public void setTiers(byte[] tiers) {
        this.tiers = tiers;
    }

    public int[] getAmounts() {
        return amounts;
    }

    public void setAmounts(int[] amounts) {
        this.amounts = amounts;
    }

    @Override
    public void write(Payload out) {
        // Must match read exactly: a byte, two ints, then the three arrays.
        out.put(points);
        out.put(current);
        out.put(max);
        out.put(entries);
        out.put(tiers);
        out.put(amounts);
    }

    @Override
    public void read(Payload in) {
        points = in.getByte();
        current = in.getInt();
        max = in.getInt();
        entries = in.getArray(Entry[]::new, Entry::new);
        tiers = in.getBytes();
        amounts = in.getInts();
    }
}
