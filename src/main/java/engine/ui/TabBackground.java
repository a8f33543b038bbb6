/*
 * Adds nothing to NextPage; both constructors forward to it with the colour unchanged.
 */
package engine.ui;

import gui.widget.NextPage;

/** A tab strip background under another name. */
public class TabBackground extends NextPage {

    public TabBackground() {
        super();
    }

    public TabBackground(int color) {
        super(color);
    }
}
