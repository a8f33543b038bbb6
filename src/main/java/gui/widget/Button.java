/*
 * Each constructor passes its text, colour and font size unchanged to the matching engine button
 * constructor.
 */
package gui.widget;

/** A button under another name. */
public class Button extends engine.widget.Button {

    public Button() {
        super();
    }

    public Button(String text) {
        super(text);
    }

    public Button(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
