/*
 * Passes both colours unchanged to GradientBackground and adds no behaviour.
 */
package app.ui.draw;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class BorderFill extends GradientBackground {

    public BorderFill(int fill, int border) {
        super(fill, border);
    }
}
