/*
 * Lets Layout's constants be reached as Fit.VERTICAL and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class Fit extends Layout {

    private Fit() {
        super(ABSOLUTE);
    }
}
