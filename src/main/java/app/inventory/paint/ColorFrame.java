/*
 * Passes the fill and border colours straight to GradientBackground and adds no behaviour of its
 * own.
 */
package app.inventory.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorFrame extends GradientBackground {

    public ColorFrame(int fill, int border) {
        super(fill, border);
    }
}
