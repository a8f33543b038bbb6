/*
 * Adds no behaviour; both constructors pass their arguments straight to GradientBackground.
 */
package app.battle.style;

import app.ui.style.GradientBackground;

/** A colour box under another name. */
public class PanelBackground extends GradientBackground {

    public PanelBackground() {
        super();
    }

    public PanelBackground(int fill, int border) {
        super(fill, border);
    }
}
