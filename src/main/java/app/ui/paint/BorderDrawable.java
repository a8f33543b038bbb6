/*
 * Exposes the colour box of GradientBackground under this name; both constructors hand their
 * colours on unchanged.
 */
package app.ui.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class BorderDrawable extends GradientBackground {

    public BorderDrawable(int fill, int border) {
        super(fill, border);
    }

    public BorderDrawable(int fill, int border, int pressedFill, int pressedBorder) {
        super(fill, border, pressedFill, pressedBorder);
    }
}
