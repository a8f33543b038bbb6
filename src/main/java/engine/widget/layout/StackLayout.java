/*
 * Lets Layout's constants be reached as StackLayout.STACK and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class StackLayout extends Layout {

    private StackLayout() {
        super(ABSOLUTE);
    }
}
