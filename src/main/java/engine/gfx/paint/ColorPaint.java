/*
 * Passes a fill colour, and optionally a border colour, straight to GradientBackground.
 */
package engine.gfx.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorPaint extends GradientBackground {

    public ColorPaint(int fill) {
        super(fill);
    }

    public ColorPaint(int fill, int border) {
        super(fill, border);
    }
}
