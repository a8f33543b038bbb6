/*
 * Lets Layout's constants be reached as BoxLayout.VERTICAL and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class BoxLayout extends Layout {

    private BoxLayout() {
        super(ABSOLUTE);
    }
}
