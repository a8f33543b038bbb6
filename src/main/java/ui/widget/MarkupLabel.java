/*
 * Each constructor forwards its arguments unchanged to the matching RichLabel constructor, so this
 * label adds no state or behavior of its own.
 */
package ui.widget;

import engine.widget.RichLabel;

/** A rich text label under another name. */
public class MarkupLabel extends RichLabel {

    public MarkupLabel() {
        super();
    }

    public MarkupLabel(String text) {
        super(text);
    }

    public MarkupLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }

    public MarkupLabel(int color) {
        super(color);
    }
}
