/*
 * Adds nothing to RichLabel; all four constructors forward their arguments, including the
 * colour-only one.
 */
package engine.widget;

/** A rich text label under another name. */
public class Text extends RichLabel {

    public Text() {
        super();
    }

    public Text(String text) {
        super(text);
    }

    public Text(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }

    public Text(int color) {
        super(color);
    }
}
