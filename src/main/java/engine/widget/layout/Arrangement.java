/*
 * Pairs a Layout with a place byte that says where children stand along it, and offers shared
 * presets. Several preset names point at one instance, so ROW, ROW_LEFT and INLINE are the same
 * object and compare equal by identity.
 */
package engine.widget.layout;

/**
 * How a container spreads its children: the layout they run in, and where along it they stand
 * (leading, centred, trailing, or spread evenly).
 */
public class Arrangement {

    /**
     * Codes for place, in order leading, centre, trailing and even; each preset below uses one of
     * them.
     */
    public static final byte LEADING = 0, CENTER_PLACE = 1, TRAILING_PLACE = 2, EVEN_PLACE = 3;

    public static final Arrangement ROW = new Arrangement(Layout.HORIZONTAL, LEADING);
    public static final Arrangement ROW_LEFT = ROW, INLINE = ROW;
    public static final Arrangement ROW_CENTER = new Arrangement(Layout.HORIZONTAL, CENTER_PLACE);
    public static final Arrangement CENTER = ROW_CENTER;
    /** A column standing in the middle, each child placed across it by its own alignment. */
    public static final Arrangement CENTERED = new Arrangement(Layout.COLUMN_CENTER, CENTER_PLACE);
    public static final Arrangement EVEN = new Arrangement(Layout.HORIZONTAL, EVEN_PLACE);
    public static final Arrangement TRAILING = new Arrangement(Layout.HORIZONTAL, TRAILING_PLACE);
    public static final Arrangement RIGHT_TO_LEFT = TRAILING;
    public static final Arrangement VERTICAL = new Arrangement(Layout.VERTICAL, LEADING);
    public static final Arrangement COLUMN = VERTICAL;
    public static final Arrangement WRAP = new Arrangement(Layout.FLOW, LEADING);

    public final Layout layout;
    public final byte place;

    /**
     * Protected, so new arrangements come only from subclasses or this package; neither argument
     * is checked, so nothing stops a null layout.
     */
    protected Arrangement(Layout layout, byte place) {
        this.layout = layout;
        this.place = place;
    }

    /**
     * Copies both fields of another arrangement, so a subclass can start from a preset such as
     * ROW.
     */
    protected Arrangement(Arrangement same) {
        this(same.layout, same.place);
    }
}
