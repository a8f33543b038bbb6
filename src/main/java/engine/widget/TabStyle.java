/*
 * Adds nothing to NextPage; both constructors pass through, one with a colour.
 */
package engine.widget;

import gui.widget.NextPage;

/** A tab strip background under another name. */
public class TabStyle extends NextPage {

    public TabStyle() {
        super();
    }

    public TabStyle(int color) {
        super(color);
    }
}
