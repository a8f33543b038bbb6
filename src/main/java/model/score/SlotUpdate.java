/*
 * Sends a batch of score row changes followed by the current rows, each as a Payload array of
 * records. On both write and read, changes always come before the core.entity.Entry rows.
 */
package model.score;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;

/** Changes and rows of the score screen. */
public class SlotUpdate implements Record {

    private SlotChange[] changes = new SlotChange[0];
    private Entry[] rows = new Entry[0];

    public SlotChange[] getChanges() {
        return changes;
    }

    public Entry[] getRows() {
        return rows;
    }

    @Override
    public void write(Payload out) {
        out.put(changes);
        out.put(rows);
    }

    @Override
    public void read(Payload in) {
        changes = in.getArray(SlotChange[]::new, SlotChange::new);
        rows = in.getArray(Entry[]::new, Entry::new);
    }
}
