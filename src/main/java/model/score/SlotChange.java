/*
 * Pairs a byte kind with a core.entity.Entry, which is not the roster Entry. Serializes kind
 * first, then the nested entry, which is built through its no-argument constructor.
 */
package model.score;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;

/** A change of a score row: 0 adds, 1 removes. */
public class SlotChange implements Record {

    private byte kind;
    private Entry entry;

    public byte getKind() {
        return kind;
    }

    public Entry getEntry() {
        return entry;
    }

    @Override
    public void write(Payload out) {
        out.put(kind);
        out.put(entry);
    }

    @Override
    public void read(Payload in) {
        kind = in.getByte();
        entry = in.get(Entry::new);
    }
}
