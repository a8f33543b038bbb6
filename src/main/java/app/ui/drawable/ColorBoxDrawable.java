/*
 * Passes both colours unchanged to GradientBackground and adds no behaviour.
 */
package app.ui.drawable;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorBoxDrawable extends GradientBackground {

    public ColorBoxDrawable(int fill, int border) {
        super(fill, border);
    }
}
