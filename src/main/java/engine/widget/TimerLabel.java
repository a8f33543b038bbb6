/*
 * Adds nothing to NumberLabel; both constructors, one with a mode, pass through.
 */
package engine.widget;

import engine.ui.NumberLabel;

/** A number or countdown label under another name. */
public class TimerLabel extends NumberLabel {

    public TimerLabel() {
        super();
    }

    public TimerLabel(byte mode) {
        super(mode);
    }
}
