/*
 * Adds nothing to Panel; each constructor forwards nothing, a layout, an arrangement or a kind
 * number, unchanged.
 */
package engine.widget;

import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** A panel under another name. */
public class Container extends Panel {

    public Container() {
        super();
    }

    public Container(Layout layout) {
        super(layout);
    }

    public Container(Arrangement arrangement) {
        super(arrangement);
    }

    public Container(int kind) {
        super(kind);
    }
}
