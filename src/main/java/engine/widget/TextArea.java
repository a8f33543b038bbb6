/*
 * Turns on wrapping and markup and aligns text to the top. The shorter constructors reach this
 * with an empty text and the default colour and size.
 */
package engine.widget;

/** Text on several lines, wrapped to the widget's width, with markup. */
public class TextArea extends Label {

    public TextArea() {
        this("");
    }

    public TextArea(String text) {
        this(text, DEFAULT_COLOR, DEFAULT_SIZE);
    }

    public TextArea(String text, int color, int fontSize) {
        super(text, color, fontSize);
        wrapText();
        enableMarkup();
        setTextVAlign(engine.graphics.VAlign.Top);
    }
}
