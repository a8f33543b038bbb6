/*
 * Lets Layout's constants be reached as Flows.FLOW and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class Flows extends Layout {

    private Flows() {
        super(ABSOLUTE);
    }
}
