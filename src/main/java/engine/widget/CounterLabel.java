/*
 * Adds nothing to NumberLabel; both constructors forward to it with the mode unchanged.
 */
package engine.widget;

import engine.ui.NumberLabel;

/** A number or countdown label under another name. */
public class CounterLabel extends NumberLabel {

    public CounterLabel() {
        super();
    }

    public CounterLabel(byte mode) {
        super(mode);
    }
}
