/*
 * Lets Layout's constants be reached as LayoutType.ROW and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class LayoutType extends Layout {

    private LayoutType() {
        super(ABSOLUTE);
    }
}
