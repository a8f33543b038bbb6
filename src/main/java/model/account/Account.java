/*
 * Serialises the account record, with write and read handling the id, three amounts and the entry
 * array in one fixed order. The nested Entry does the same for its key and short. Reading replaces
 * every field.
 */
package model.account;

import model.io.Payload;
import model.io.Record;

/** The signed-in account: its id, its amounts and its entries (a key and a number each). */
public class Account implements Record {

    /** One entry of the account. */
    public static class Entry implements Record {

        private String key = "";
        private short extra;

        public String getKey() {
            return key;
        }

        public short getExtra() {
            return extra;
        }

        @Override
        public void write(Payload out) {
            out.put(key);
            out.put(extra);
        }

        @Override
        public void read(Payload in) {
            key = in.getString();
            extra = in.getShort();
        }
    }

    private int id;
    private int primaryAmount, secondaryAmount, funds;
    /**
     * Until read runs, this holds one blank entry with an empty key and zero, not an empty array.
     */
    private Entry[] entries = {new Entry()};

    public int getId() {
        return id;
    }

    public int getPrimaryAmount() {
        return primaryAmount;
    }

    public int getSecondaryAmount() {
        return secondaryAmount;
    }

    public int getFunds() {
        return funds;
    }

    /**
     * Returns the array itself, so any change to it changes the account.
     */
    public Entry[] getEntries() {
        return entries;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(primaryAmount);
        out.put(secondaryAmount);
        out.put(funds);
        out.put(entries);
    }

    @Override
    public void read(Payload in) {
        // This order must match write exactly, because swapping two reads would shift every value
        // after them.
        id = in.getInt();
        primaryAmount = in.getInt();
        secondaryAmount = in.getInt();
        funds = in.getInt();
        entries = in.getArray(Entry[]::new, Entry::new);
    }
}
