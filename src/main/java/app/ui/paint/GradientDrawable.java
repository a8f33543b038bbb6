/*
 * Exposes the colour box of GradientBackground under this name; both constructors hand their
 * colours on unchanged.
 */
package app.ui.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class GradientDrawable extends GradientBackground {

    public GradientDrawable(int fill, int border) {
        super(fill, border);
    }

    public GradientDrawable(int fill, int border, int pressedFill, int pressedBorder) {
        super(fill, border, pressedFill, pressedBorder);
    }
}
