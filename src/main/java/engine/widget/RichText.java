/*
 * A TextArea that adds nothing; its three constructors forward their arguments to the matching
 * TextArea constructors.
 */
package engine.widget;

/** Wrapped text under another name. */
public class RichText extends TextArea {

    public RichText() {
        super();
    }

    public RichText(String text) {
        super(text);
    }

    public RichText(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
