/*
 * Adds nothing to TextArea; its three constructors forward no text, text alone, or text with a
 * colour and font size.
 */
package engine.ui;

import engine.widget.TextArea;

/** Wrapped text under another name. */
public class TextBlock extends TextArea {

    public TextBlock() {
        super();
    }

    public TextBlock(String text) {
        super(text);
    }

    public TextBlock(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
