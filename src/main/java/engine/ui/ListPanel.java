/*
 * Adds nothing to Grid; columns come before rows, the order Grid expects.
 */
package engine.ui;

import engine.widget.Grid;

/** A grid under another name. */
public class ListPanel extends Grid {

    public ListPanel() {
        super();
    }

    public ListPanel(int columns, int rows) {
        super(columns, rows);
    }
}
