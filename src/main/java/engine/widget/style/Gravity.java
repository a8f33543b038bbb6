/*
 * Wraps Arrangement's place codes in two shared values, so a panel can pass place on as it is.
 */
package engine.widget.style;

import engine.widget.layout.Arrangement;

/** Where a panel's children stand along its layout: centred, or from the top. */
public final class Gravity {

    public static final Gravity CENTER = new Gravity(Arrangement.CENTER_PLACE), TOP = new Gravity(Arrangement.LEADING);

    public final byte place;

    private Gravity(byte place) {
        this.place = place;
    }
}
