/*
 * Lets Layout's constants be reached as LayoutStyle.ROW and so on; it cannot be instantiated.
 */
package engine.widget.style;

import engine.widget.layout.Layout;

/** The layouts under another name. */
public class LayoutStyle extends Layout {

    private LayoutStyle() {
        super(ABSOLUTE);
    }
}
