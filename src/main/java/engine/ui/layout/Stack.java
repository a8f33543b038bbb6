/*
 * There are exactly two fixed instances, each carrying an Arrangement place byte for a panel to
 * read; the private constructor allows no others.
 */
package engine.ui.layout;

import engine.widget.layout.Arrangement;

/** Where a panel's children gather: from the top, or at the bottom. */
public final class Stack {

    public static final Stack TOP = new Stack(Arrangement.LEADING), BOTTOM = new Stack(Arrangement.TRAILING_PLACE);

    public final byte place;

    private Stack(byte place) {
        this.place = place;
    }
}
