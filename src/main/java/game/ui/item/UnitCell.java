/*
 * A mutable holder for one Unit, attached to a cell as its user object; null means the cell holds
 * no unit.
 */
package game.ui.item;

import model.unit.Unit;

/** What an inventory cell holds: its unit, or null. */
public class UnitCell {

    private Unit unit;

    public UnitCell(Unit unit) {
        this.unit = unit;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }
}
