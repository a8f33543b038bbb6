/*
 * Exchanges a hero's six stat values keyed by entry id. setEntryId marks bit 1 so the id is
 * written after marks, while values are always written last; read follows the same order.
 */
package core.entity;

import model.io.Payload;
import model.io.Record;

/**
 * Stats of a hero in the trade screen: requested by entry id, answered with six values (attack,
 * defense, speed; base then bonus each).
 */
public class Stats implements Record {

    private int marks;
    private int entryId;
    private short[] values = new short[6];

    public void setEntryId(int entryId) {
        this.entryId = entryId;
        marks |= 1;
    }

    public short[] getValues() {
        return values;
    }

    /**
     * Sets bit 1 without touching entryId, so the current id is sent as it stands, which is zero
     * if it was never set.
     */
    public void markRequest() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(entryId);
        }
        out.put(values);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            entryId = in.getInt();
        }
        // Replaced by whatever length the payload holds, so it is not guaranteed to be six.
        values = in.getShorts();
    }
}
