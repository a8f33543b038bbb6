/*
 * Wraps the rows of a rank list and moves them through a Payload as one array. The array starts
 * empty, and read replaces it whole.
 */
package model.rank;

import model.io.Payload;
import model.io.Record;
import model.role.RankEntry;

/** A rank list. */
public class RankList implements Record {

    private RankEntry[] entries = new RankEntry[0];

    public RankEntry[] getEntries() {
        return entries;
    }

    @Override
    public void write(Payload out) {
        out.put(entries);
    }

    @Override
    public void read(Payload in) {
        entries = in.getArray(RankEntry[]::new, RankEntry::new);
    }
}
