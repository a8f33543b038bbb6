/*
 * Adds nothing to Grid except the order of the constructor arguments.
 */
package engine.ui;

import engine.widget.Grid;

/** A grid under another name, its size given as rows by columns. */
public class GridLayout extends Grid {

    public GridLayout() {
        super();
    }

    /** Rows first, then columns (RankPanel's five rows of a name and a rate). */
    public GridLayout(int rows, int columns) {
        // Grid takes columns first, so the two arguments are swapped here.
        super(columns, rows);
    }
}
