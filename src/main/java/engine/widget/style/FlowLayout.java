/*
 * Lets Layout's constants be reached as FlowLayout.FLOW and so on; it cannot be instantiated.
 */
package engine.widget.style;

import engine.widget.layout.Layout;

/** The layouts under another name. */
public class FlowLayout extends Layout {

    private FlowLayout() {
        super(ABSOLUTE);
    }
}
