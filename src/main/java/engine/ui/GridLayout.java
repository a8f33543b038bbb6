package engine.ui;

import engine.widget.Grid;

/** A grid under another name. */
public class GridLayout extends Grid {

    public GridLayout() {
        super();
    }

    public GridLayout(int columns, int rows) {
        super(columns, rows);
    }
}
