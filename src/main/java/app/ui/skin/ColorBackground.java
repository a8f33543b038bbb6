/*
 * Names the colour box with only its two-colour constructor, so the pressed colours equal the
 * normal ones and pressing changes nothing.
 */
package app.ui.skin;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class ColorBackground extends GradientBackground {

    public ColorBackground(int fill, int border) {
        super(fill, border);
    }
}
