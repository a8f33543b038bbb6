/*
 * Adds nothing to TextArea, so its text wraps with markup on; constructors pass through.
 */
package engine.widget;

/** Wrapped text under another name. */
public class WrapLabel extends TextArea {

    public WrapLabel() {
        super();
    }

    public WrapLabel(String text) {
        super(text);
    }

    public WrapLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
