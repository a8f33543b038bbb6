/*
 * Describes a layout by a kind byte plus centred and reversed flags, and offers shared instances
 * under many alias names. equals is not overridden, so layouts compare by reference. DOCK has the
 * same fields as ABSOLUTE, HORIZONTAL_SPLIT the same as HORIZONTAL, and FILL, FIXED and
 * DOCK_BOTTOM match each other, so only identity tells these apart. Code that switches on kind
 * alone treats each such pair as one layout.
 */
package engine.widget.layout;

/**
 * How a container places its children: free (by each child's position or alignment), in a
 * column, in a row, flowing in rows that wrap, or in a row centred both ways. The many names the
 * code uses for the same few layouts are constants here.
 */
public class Layout {

    /**
     * Values for kind; SIZE_KIND marks the entries that describe a size rather than a placement.
     */
    public static final byte FREE = 0, VERTICAL_KIND = 1, HORIZONTAL_KIND = 2, FLOW_KIND = 3, CENTER_KIND = 4,
            SIZE_KIND = 5;

    /**
     * Free placement, neither centred nor reversed; the aliases on the next line are this same
     * object.
     */
    public static final Layout ABSOLUTE = new Layout(FREE, false, false);
    public static final Layout ANCHOR = ABSOLUTE, DIALOG = ABSOLUTE, OVERLAY = ABSOLUTE;
    /** Free, but children docked to the top or bottom edge take their rows first and the others share what is left. */
    public static final Layout DOCK = new Layout(FREE, false, false);

    public static final Layout VERTICAL = new Layout(VERTICAL_KIND, false, false);
    public static final Layout VERTICAL_FILL = VERTICAL, VERTICAL_STACK = VERTICAL, VERTICAL_TOP = VERTICAL,
            COLUMN = VERTICAL, TOP_DOWN = VERTICAL, LINEAR = VERTICAL, STACK = VERTICAL, STACKED = VERTICAL;
    /**
     * Same kind as VERTICAL, so only the centred flag tells the two columns apart.
     */
    public static final Layout COLUMN_CENTER = new Layout(VERTICAL_KIND, true, false);
    public static final Layout COLUMN_CENTERED = COLUMN_CENTER, CENTER_COLUMN = COLUMN_CENTER;

    public static final Layout HORIZONTAL = new Layout(HORIZONTAL_KIND, false, false);
    public static final Layout HORIZONTAL_LEFT = HORIZONTAL, ROW = HORIZONTAL, ROW_SPREAD = HORIZONTAL;
    /** A row split in columns that share its width: a column that sets no width of its own fills what the others leave. */
    public static final Layout HORIZONTAL_SPLIT = new Layout(HORIZONTAL_KIND, false, false);
    public static final Layout HORIZONTAL_CENTER = new Layout(HORIZONTAL_KIND, true, false);
    public static final Layout ROW_CENTER = HORIZONTAL_CENTER, ROW_CENTERED = HORIZONTAL_CENTER,
            ROW_MIDDLE = HORIZONTAL_CENTER, CENTER_ROW = HORIZONTAL_CENTER, CENTERED_ROW = HORIZONTAL_CENTER;
    /**
     * The only preset here with reversed set.
     */
    public static final Layout HORIZONTAL_REVERSE = new Layout(HORIZONTAL_KIND, false, true);

    public static final Layout FLOW = new Layout(FLOW_KIND, false, false);
    /** Rows that fill the width, then wrap. */
    public static final Layout WRAP = FLOW, GRID = FLOW, FILL_WIDTH = FLOW;

    /**
     * Has a kind of its own and centred set, unlike the column and row centre presets, which keep
     * their axis kind.
     */
    public static final Layout CENTERED = new Layout(CENTER_KIND, true, false);

    /** Sizes rather than layouts: the panel fills its parent, or keeps its size; DOCK_BOTTOM is a column at the bottom. */
    public static final Layout FILL = new Layout(SIZE_KIND, false, false), FIXED = new Layout(SIZE_KIND, false, false),
            DOCK_BOTTOM = new Layout(SIZE_KIND, false, false);

    /**
     * One of the kind codes above.
     */
    public final byte kind;
    /** Children are centred along the main axis. */
    public final boolean centered;
    /** Children run from the end of the main axis. */
    public final boolean reversed;

    /**
     * Protected, so new layouts come from subclasses or this package; kind is not range-checked.
     */
    protected Layout(byte kind, boolean centered, boolean reversed) {
        this.kind = kind;
        this.centered = centered;
        this.reversed = reversed;
    }

    /**
     * Copies all three fields; the alias subclasses pass ABSOLUTE here from their private
     * constructors.
     */
    protected Layout(Layout same) {
        this(same.kind, same.centered, same.reversed);
    }
}
