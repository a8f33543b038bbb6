/*
 * Exactly three instances exist, because the constructor is private. They can be compared by
 * identity or by their mode code.
 */
package gui.widget.layout;

/** How a widget's sides are sized: as set in pixels, in percent of the parent, or filling it. */
public final class SizeMode {

    /**
     * The codes are FIXED 1, PERCENT 2 and FILL 3.
     */
    public static final SizeMode FIXED = new SizeMode((byte) 1), PERCENT = new SizeMode((byte) 2),
            FILL = new SizeMode((byte) 3);

    /** The root widget's size mode code. */
    public final byte mode;

    private SizeMode(byte mode) {
        this.mode = mode;
    }
}
