/*
 * Nothing creates a Placement: the constructor is private and the class never calls it.
 */
package engine.ui.layout;

import engine.widget.layout.Arrangement;

/** The arrangements under another name. */
public class Placement extends Arrangement {

    private Placement() {
        super(ROW);
    }
}
