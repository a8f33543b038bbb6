/*
 * Adds nothing to engine.widget.Label; its three constructors forward the text, colour and font
 * size unchanged.
 */
package engine.ui;

/** A label under another name. */
public class Label extends engine.widget.Label {

    public Label() {
        super();
    }

    public Label(String text) {
        super(text);
    }

    public Label(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
