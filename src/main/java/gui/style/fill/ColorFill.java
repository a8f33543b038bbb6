/*
 * Passes a fill colour, or a fill and a border colour, unchanged to the matching gradient
 * background constructor.
 */
package gui.style.fill;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorFill extends GradientBackground {

    public ColorFill(int fill) {
        super(fill);
    }

    public ColorFill(int fill, int border) {
        super(fill, border);
    }
}
