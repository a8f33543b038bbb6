/*
 * Adds nothing to Panel; each constructor forwards nothing, a layout, an arrangement or a kind
 * number, unchanged.
 */
package engine.widget;

import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** A panel under another name. */
public class Box extends Panel {

    public Box() {
        super();
    }

    public Box(Layout layout) {
        super(layout);
    }

    public Box(Arrangement arrangement) {
        super(arrangement);
    }

    public Box(int kind) {
        super(kind);
    }
}
