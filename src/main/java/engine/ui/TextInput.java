/*
 * Adds nothing to TextField; the constructors forward the text and, optionally, the font size.
 */
package engine.ui;

import engine.widget.TextField;

/** A text field under another name. */
public class TextInput extends TextField {

    public TextInput(String text) {
        super(text);
    }

    public TextInput(String text, int fontSize) {
        super(text, fontSize);
    }
}
