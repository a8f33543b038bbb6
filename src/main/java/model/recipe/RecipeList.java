/*
 * Holds recipe entries plus an int count and an info text, written and read in that order. count
 * is kept as its own field, so nothing here ties it to entries.length.
 */
package model.recipe;

import model.io.Payload;
import model.io.Record;

/** The recipe entries, their count and an info text. */
public class RecipeList implements Record {

    private RecipeEntry[] entries = new RecipeEntry[0];
    private int count;
    private String info = "";

    public RecipeEntry[] getEntries() {
        return entries;
    }

    public int getCount() {
        return count;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public void write(Payload out) {
        out.put(entries);
        out.put(count);
        out.put(info);
    }

    @Override
    public void read(Payload in) {
        entries = in.getArray(RecipeEntry[]::new, RecipeEntry::new);
        count = in.getInt();
        info = in.getString();
    }
}
