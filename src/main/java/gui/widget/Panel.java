/*
 * Each constructor passes its layout, arrangement or kind code unchanged to the matching engine
 * panel constructor. With no argument, the engine's own default applies.
 */
package gui.widget;

import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** A panel under another name. */
public class Panel extends engine.widget.Panel {

    public Panel() {
        super();
    }

    public Panel(Layout layout) {
        super(layout);
    }

    public Panel(Arrangement arrangement) {
        super(arrangement);
    }

    public Panel(int kind) {
        super(kind);
    }
}
