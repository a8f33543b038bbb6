/*
 * Names RichLabel; each of the four constructors passes its arguments straight to the matching
 * RichLabel constructor.
 */
package app.ui.widget;

import engine.widget.RichLabel;

/** A rich text label under another name. */
public class ValueLabel extends RichLabel {

    public ValueLabel() {
        super();
    }

    public ValueLabel(String text) {
        super(text);
    }

    public ValueLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }

    public ValueLabel(int color) {
        super(color);
    }
}
