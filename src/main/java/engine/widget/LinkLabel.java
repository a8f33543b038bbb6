/*
 * A second name for TextArea; each constructor passes its text, colour and size on unchanged.
 */
package engine.widget;

/** Wrapped text under another name. */
public class LinkLabel extends TextArea {

    public LinkLabel() {
        super();
    }

    public LinkLabel(String text) {
        super(text);
    }

    public LinkLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
