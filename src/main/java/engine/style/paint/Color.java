/*
 * Adds nothing to GradientBackground; the fill and border colours go straight to its constructor.
 */
package engine.style.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class Color extends GradientBackground {

    public Color(int fill, int border) {
        super(fill, border);
    }
}
