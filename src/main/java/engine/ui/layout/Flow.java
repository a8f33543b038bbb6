/*
 * Nothing creates a Flow: the constructor is private and the class never calls it.
 */
package engine.ui.layout;

import engine.widget.layout.Layout;

/** The layouts under another name. */
public class Flow extends Layout {

    private Flow() {
        super(ABSOLUTE);
    }
}
