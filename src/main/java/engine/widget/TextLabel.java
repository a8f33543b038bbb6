/*
 * Adds nothing to Label; its three constructors pass through unchanged.
 */
package engine.widget;

/** A label under another name. */
public class TextLabel extends Label {

    public TextLabel() {
        super();
    }

    public TextLabel(String text) {
        super(text);
    }

    public TextLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
