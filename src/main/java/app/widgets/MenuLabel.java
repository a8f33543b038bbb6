/*
 * Every constructor forwards its arguments unchanged to Label; the class adds no fields, state or
 * behaviour.
 */
package app.widgets;

import engine.widget.Label;

/** A label under another name. */
public class MenuLabel extends Label {

    public MenuLabel() {
        super();
    }

    public MenuLabel(String text) {
        super(text);
    }

    public MenuLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
