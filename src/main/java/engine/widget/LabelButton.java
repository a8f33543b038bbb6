/*
 * A second name for Button; its three constructors pass text, colour and size straight through.
 */
package engine.widget;

/** A button under another name. */
public class LabelButton extends Button {

    public LabelButton() {
        super();
    }

    public LabelButton(String text) {
        super(text);
    }

    public LabelButton(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
