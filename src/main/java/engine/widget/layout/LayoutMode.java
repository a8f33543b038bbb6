/*
 * Lets Layout's constants be reached as LayoutMode.ROW and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class LayoutMode extends Layout {

    private LayoutMode() {
        super(ABSOLUTE);
    }
}
