/*
 * Holds a grid's cells and units behind bit 1 and bit 2 of marks, and writes or reads only the
 * marked arrays after the marks. getStatuses and getSlots return the same arrays as getCells and
 * getUnits.
 */
package model.plot;

import model.io.Payload;
import model.io.Record;

/** A plot grid or chapter view: its cells and units. */
public class PlotGrid implements Record {

    private int marks;
    private PlotCell[] cells = new PlotCell[0];
    /**
     * Starts null and stays null until setUnits or a read with bit 2, so check hasUnits before
     * using getUnits.
     */
    private PlotUnit[] units;

    public PlotCell[] getCells() {
        return cells;
    }

    public PlotCell[] getStatuses() {
        return getCells();
    }

    public boolean hasCells() {
        return (marks & 1) != 0;
    }

    public PlotUnit[] getUnits() {
        return units;
    }

    public PlotUnit[] getSlots() {
        return getUnits();
    }

    public boolean hasUnits() {
        return (marks & 2) != 0;
    }

    public void setUnits(PlotUnit[] units) {
        this.units = units;
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        // No method here sets bit 1, so cells are written only when an earlier read carried that
        // bit.
        if ((marks & 1) != 0) {
            out.put(cells);
        }
        if ((marks & 2) != 0) {
            out.put(units);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            cells = in.getArray(PlotCell[]::new, PlotCell::new);
        }
        if ((marks & 2) != 0) {
            units = in.getArray(PlotUnit[]::new, PlotUnit::new);
        }
    }
}
