/*
 * Holds the player's money as an int and the hero list, written and read in that order. Entry here
 * is the hero package's Entry, read one after another from a short count.
 */
package model.hero;

import model.io.Payload;
import model.io.Record;

/** The current player as the ranking screen sees it: money and heroes. */
public class Player implements Record {

    private int money;
    private Entry[] entries = new Entry[0];

    public int getMoney() {
        return money;
    }

    public Entry[] getEntries() {
        return entries;
    }

    @Override
    public void write(Payload out) {
        out.put(money);
        out.put(entries);
    }

    @Override
    public void read(Payload in) {
        money = in.getInt();
        entries = in.getArray(Entry[]::new, Entry::new);
    }
}
