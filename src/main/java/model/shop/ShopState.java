/*
 * Holds shop state as a flag int and three optional parts: progress (bit 1), the selected index
 * (bit 2) and the entries (bit 4), written and read in that order. setSelectedIndex stores a value
 * and sets bit 2 so the index goes out. flagSelectedIndex sets the same bit without changing the
 * value, resending the index already held.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** The shop state: progress, the selected index and the entries; sent with the selected index. */
public class ShopState implements Record {

    private int marks;
    private ShopProgress progress;
    private byte selectedIndex;
    private ShopEntry[] entries = new ShopEntry[0];

    public ShopProgress getProgress() {
        return progress;
    }

    public boolean hasProgress() {
        return (marks & 1) != 0;
    }

    public byte getSelectedIndex() {
        return selectedIndex;
    }

    public boolean hasSelectedIndex() {
        return (marks & 2) != 0;
    }

    public void setSelectedIndex(byte selectedIndex) {
        this.selectedIndex = selectedIndex;
        marks |= 2;
    }

    public ShopEntry[] getEntries() {
        return entries;
    }

    public boolean hasEntries() {
        return (marks & 4) != 0;
    }

    public void flagSelectedIndex() {
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        // Bits 1 and 4 stay as read. A state read with marks 7 and then written also sends its
        // progress and entries along with the index.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(progress);
        }
        if ((marks & 2) != 0) {
            out.put(selectedIndex);
        }
        if ((marks & 4) != 0) {
            out.put(entries);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            progress = in.get(ShopProgress::new);
        }
        if ((marks & 2) != 0) {
            selectedIndex = in.getByte();
        }
        if ((marks & 4) != 0) {
            entries = in.getArray(ShopEntry[]::new, ShopEntry::new);
        }
    }
}
