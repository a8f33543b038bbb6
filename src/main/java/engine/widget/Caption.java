/*
 * Adds nothing to TextArea; its three constructors forward no text, text alone, or text with a
 * colour and font size.
 */
package engine.widget;

/** Wrapped text under another name. */
public class Caption extends TextArea {

    public Caption() {
        super();
    }

    public Caption(String text) {
        super(text);
    }

    public Caption(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
