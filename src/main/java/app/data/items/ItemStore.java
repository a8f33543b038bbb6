/*
 * A single shared record holding two ItemData lists and three flags, all replaced whenever a
 * payload is read into it. write and read keep the same field order, so what one writes the other
 * reads back.
 */
package app.data.items;

import model.io.Payload;
import model.io.Record;
import model.item.ItemData;

/** The two quest lists of the HUD and whether each has news. */
public class ItemStore implements Record {

    /**
     * Starts as an empty array rather than null, so the getters return a usable array before any
     * read.
     */
    private ItemData[] firstList = new ItemData[0];
    private ItemData[] secondList = new ItemData[0];
    private boolean firstListPending;
    private boolean firstListUpdated;
    private boolean secondListPending;

    public static final ItemStore instance = new ItemStore();

    private ItemStore() {
    }

    public ItemData[] getFirstList() {
        return firstList;
    }

    public ItemData[] getSecondList() {
        return secondList;
    }

    public boolean isFirstListPending() {
        return firstListPending;
    }

    public boolean isFirstListUpdated() {
        return firstListUpdated;
    }

    public boolean isSecondListPending() {
        return secondListPending;
    }

    @Override
    public void write(Payload out) {
        out.put(firstList);
        out.put(secondList);
        out.put(firstListPending);
        out.put(firstListUpdated);
        out.put(secondListPending);
    }

    @Override
    public void read(Payload in) {
        // Must mirror write's order: both lists first, then the three flags in the same sequence.
        firstList = in.getArray(ItemData[]::new, ItemData::new);
        secondList = in.getArray(ItemData[]::new, ItemData::new);
        firstListPending = in.getBoolean();
        firstListUpdated = in.getBoolean();
        secondListPending = in.getBoolean();
    }
}
