/*
 * Passes its fill and border colours unchanged to the gradient background constructor.
 */
package game.ui.widget;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class Backdrop extends GradientBackground {

    public Backdrop(int fill, int border) {
        super(fill, border);
    }
}
