/*
 * Adds nothing to RichLabel; all four constructors, including one taking only a colour, forward
 * their arguments.
 */
package engine.widget;

/** A rich text label under another name. */
public class TextLine extends RichLabel {

    public TextLine() {
        super();
    }

    public TextLine(String text) {
        super(text);
    }

    public TextLine(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }

    public TextLine(int color) {
        super(color);
    }
}
