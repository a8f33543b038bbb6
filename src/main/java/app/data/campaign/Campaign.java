/*
 * A singleton record that writes and reads only its current chapter. The chapter's entries array
 * is replaced whole on each read. A kept Chapter reference therefore sees new data, but an entries
 * array taken earlier does not.
 */
package app.data.campaign;

import model.entry.Entry;
import model.io.Payload;
import model.io.Record;

/** The campaign and its current chapter. */
public class Campaign implements Record {

    /** A campaign chapter; entry 0 is the chapter itself and is never listed. */
    public static class Chapter implements Record {

        /**
         * Starts as an empty array, so callers never see null before the first read.
         */
        private Entry[] entries = new Entry[0];

        public Entry[] getEntries() {
            return entries;
        }

        @Override
        public void write(Payload out) {
            out.put(entries);
        }

        @Override
        public void read(Payload in) {
            entries = in.getArray(Entry[]::new, Entry::new);
        }
    }

    private Chapter current = new Chapter();

    public static final Campaign INSTANCE = new Campaign();

    private Campaign() {
    }

    public Chapter getCurrent() {
        return current;
    }

    @Override
    public void write(Payload out) {
        current.write(out);
    }

    @Override
    public void read(Payload in) {
        current.read(in);
    }
}
