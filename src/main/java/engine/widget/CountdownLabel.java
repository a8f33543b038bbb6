/*
 * Adds nothing to NumberLabel; both constructors forward to it with the mode unchanged.
 */
package engine.widget;

import engine.ui.NumberLabel;

/** A number or countdown label under another name. */
public class CountdownLabel extends NumberLabel {

    public CountdownLabel() {
        super();
    }

    public CountdownLabel(byte mode) {
        super(mode);
    }
}
