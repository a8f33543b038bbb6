/*
 * The private constructor allows no instance outside this class, so only Layout's static members
 * are reached through this name.
 */
package gui.widget.layout;

import engine.widget.layout.Layout;

/** The layouts under another name. */
public class FlowLayouts extends Layout {

    private FlowLayouts() {
        super(ABSOLUTE);
    }
}
