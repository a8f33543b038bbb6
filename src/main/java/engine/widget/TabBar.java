/*
 * Adds nothing to TabPanel; the constructors forward style and fit unchanged.
 */
package engine.widget;

import engine.ui.style.Fit;

/** Tabs over pages under another name. */
public class TabBar extends TabPanel {

    public TabBar() {
        super();
    }

    public TabBar(byte style) {
        super(style);
    }

    public TabBar(byte style, Fit fit) {
        super(style, fit);
    }
}
