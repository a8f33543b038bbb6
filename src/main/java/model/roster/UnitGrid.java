/*
 * Serializes a jagged grid of Units row by row: first a short row count, then each row as a
 * Payload array of Unit records. read rebuilds the rows in the same order.
 */
package model.roster;

import model.io.Payload;
import model.io.Record;

/** A grid of roster units. */
public class UnitGrid implements Record {

    private Unit[][] units = new Unit[0][];

    public Unit[][] getUnits() {
        return units;
    }

    @Override
    public void write(Payload out) {
        out.put((short) units.length);
        for (Unit[] row : units) {
            out.put(row);
        }
    }

    @Override
    public void read(Payload in) {
        units = new Unit[in.getShort()][];
        for (int i = 0; i < units.length; i++) {
            units[i] = in.getArray(Unit[]::new, Unit::new);
        }
    }
}
