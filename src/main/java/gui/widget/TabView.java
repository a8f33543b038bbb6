/*
 * Passes an optional style byte and fit unchanged to the matching tab panel constructor.
 */
package gui.widget;

import engine.ui.style.Fit;
import engine.widget.TabPanel;

/** Tabs over pages under another name. */
public class TabView extends TabPanel {

    public TabView() {
        super();
    }

    public TabView(byte style) {
        super(style);
    }

    public TabView(byte style, Fit fit) {
        super(style, fit);
    }
}
