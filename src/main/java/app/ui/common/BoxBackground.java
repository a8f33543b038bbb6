/*
 * Passes both colours unchanged to GradientBackground and adds no behaviour.
 */
package app.ui.common;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class BoxBackground extends GradientBackground {

    public BoxBackground(int fill, int border) {
        super(fill, border);
    }
}
