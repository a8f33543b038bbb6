/*
 * Passes an optional style byte and fit unchanged to the matching tab panel constructor.
 */
package gui.widget;

import engine.ui.style.Fit;
import engine.widget.TabPanel;

/** Tabs over pages under another name. */
public class TabHost extends TabPanel {

    public TabHost() {
        super();
    }

    public TabHost(byte style) {
        super(style);
    }

    public TabHost(byte style, Fit fit) {
        super(style, fit);
    }
}
