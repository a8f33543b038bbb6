/*
 * Passes a fill colour to GradientBackground and adds nothing else.
 */
package engine.graphics.drawable;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorDrawable extends GradientBackground {

    public ColorDrawable(int fill) {
        super(fill);
    }
}
