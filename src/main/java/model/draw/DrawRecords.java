/*
 * Holds the draw log: a short count, then each record's battle-reward fields, read into new
 * DrawRecord objects that replace the whole array.
 */
package model.draw;

import model.io.Payload;
import model.io.Record;

/** The draw log. */
public class DrawRecords implements Record {

    private DrawRecord[] records = new DrawRecord[0];

    public DrawRecord[] getRecords() {
        return records;
    }

    @Override
    public void write(Payload out) {
        out.put(records);
    }

    @Override
    public void read(Payload in) {
        records = in.getArray(DrawRecord[]::new, DrawRecord::new);
    }
}
