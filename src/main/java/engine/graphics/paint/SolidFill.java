/*
 * Adds nothing to GradientBackground; the fill and border colours pass straight to its
 * constructor.
 */
package engine.graphics.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class SolidFill extends GradientBackground {

    public SolidFill(int fill, int border) {
        super(fill, border);
    }
}
