/*
 * Adds nothing to NumberLabel; both constructors forward the mode unchanged.
 */
package engine.ui;

/** A number or countdown label under another name. */
public class Counter extends NumberLabel {

    public Counter() {
        super();
    }

    public Counter(byte mode) {
        super(mode);
    }
}
