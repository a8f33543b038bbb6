/*
 * Lets Layout's constants be reached as Layouts.ROW and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class Layouts extends Layout {

    private Layouts() {
        super(ABSOLUTE);
    }
}
