/*
 * Carries one optional match behind bit 1 of marks. Both directions emit the marks first and the
 * match only when that bit is set.
 */
package model.record;

import model.io.Payload;
import model.io.Record;
import model.match.Match;

/** A match waiting to be played back. */
public class PendingData implements Record {

    private int marks;
    private Match match;

    /**
     * Returns null unless a read carried bit 1, since nothing here sets the bit.
     */
    public Match getMatch() {
        return match;
    }

    public boolean hasMatch() {
        return (marks & 1) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(match);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            match = in.get(Match::new);
        }
    }
}
