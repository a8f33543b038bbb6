/*
 * A TextArea with no added behaviour; each constructor passes its arguments unchanged to the
 * TextArea constructor of the same shape.
 */
package engine.widget;

/** Wrapped text under another name. */
public class RichTextView extends TextArea {

    public RichTextView() {
        super();
    }

    public RichTextView(String text) {
        super(text);
    }

    public RichTextView(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
