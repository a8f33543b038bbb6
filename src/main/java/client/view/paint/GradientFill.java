/*
 * Passes the fill and border colours unchanged to GradientBackground and adds nothing more.
 */
package client.view.paint;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class GradientFill extends GradientBackground {

    public GradientFill(int fill, int border) {
        super(fill, border);
    }
}
