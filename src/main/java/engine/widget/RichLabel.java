/*
 * A Label with markup on: the three-argument constructor enables it, and every other constructor
 * chains into that one, so each instance ends up with markup enabled.
 */
package engine.widget;

/** A label for rich text: markup is on. */
public class RichLabel extends Label {

    public RichLabel() {
        this("");
    }

    public RichLabel(String text) {
        this(text, DEFAULT_COLOR, DEFAULT_SIZE);
    }

    public RichLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
        enableMarkup();
    }

    public RichLabel(int color) {
        this("", color, DEFAULT_SIZE);
    }
}
