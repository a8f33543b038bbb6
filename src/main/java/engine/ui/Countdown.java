/*
 * Adds nothing to NumberLabel; both constructors forward to it with the mode unchanged.
 */
package engine.ui;

/** A number or countdown label under another name. */
public class Countdown extends NumberLabel {

    public Countdown() {
        super();
    }

    public Countdown(byte mode) {
        super(mode);
    }
}
