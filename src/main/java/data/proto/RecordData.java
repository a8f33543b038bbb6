/*
 * Serializes a list reply: marks, the entry list and the success flag are always present, then
 * text lines behind bit 1 and a status byte behind bit 2. read follows the same order and leaves
 * unmarked parts untouched, so hasLines and hasStatus tell whether those parts came with this
 * reply.
 */
package data.proto;

import data.card.Entry;
import model.io.Payload;
import model.io.Record;

/** A list of entries, success, text lines and a status (1 enables accept). */
public class RecordData implements Record {

    private int marks;
    private Entry[] entries = new Entry[0];
    private boolean success;
    private String[] lines = new String[0];
    /**
     * Meaningful only when hasStatus is true; otherwise it holds zero or whatever an earlier read
     * left.
     */
    private byte status;

    public Entry[] getEntries() {
        return entries;
    }

    public boolean isSuccess() {
        return success;
    }

    public String[] getLines() {
        return lines;
    }

    public boolean hasLines() {
        return (marks & 1) != 0;
    }

    public byte getStatus() {
        return status;
    }

    public boolean hasStatus() {
        return (marks & 2) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(entries);
        out.put(success);
        if ((marks & 1) != 0) {
            out.put(lines);
        }
        if ((marks & 2) != 0) {
            out.put(status);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        entries = in.getArray(Entry[]::new, Entry::new);
        success = in.getBoolean();
        if ((marks & 1) != 0) {
            lines = in.getStrings();
        }
        if ((marks & 2) != 0) {
            status = in.getByte();
        }
    }
}
