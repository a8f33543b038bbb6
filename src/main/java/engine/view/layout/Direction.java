/*
 * Nothing creates a Direction: the constructor is private and the class never calls it.
 */
package engine.view.layout;

import engine.widget.layout.Layout;

/** The layouts under another name. */
public class Direction extends Layout {

    private Direction() {
        super(ABSOLUTE);
    }
}
