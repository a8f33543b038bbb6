/*
 * Passes each Panel constructor's argument straight through, so it builds exactly as a Panel does
 * for a layout, an arrangement or an int kind.
 */
package engine.widget.panel;

import engine.widget.Panel;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** A panel under another name. */
public class ImagePanel extends Panel {

    public ImagePanel() {
        super();
    }

    public ImagePanel(Layout layout) {
        super(layout);
    }

    public ImagePanel(Arrangement arrangement) {
        super(arrangement);
    }

    public ImagePanel(int kind) {
        super(kind);
    }
}
