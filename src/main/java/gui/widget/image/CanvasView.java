/*
 * Each constructor passes its layout, arrangement or kind code unchanged to the matching engine
 * panel constructor, and with no argument the engine default applies.
 */
package gui.widget.image;

import engine.widget.Panel;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** A panel under another name. */
public class CanvasView extends Panel {

    public CanvasView() {
        super();
    }

    public CanvasView(Layout layout) {
        super(layout);
    }

    public CanvasView(Arrangement arrangement) {
        super(arrangement);
    }

    public CanvasView(int kind) {
        super(kind);
    }
}
