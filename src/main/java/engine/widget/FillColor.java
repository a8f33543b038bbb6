/*
 * Adds nothing to GradientBackground; only the fill colour is passed on.
 */
package engine.widget;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class FillColor extends GradientBackground {

    public FillColor(int fill) {
        super(fill);
    }
}
