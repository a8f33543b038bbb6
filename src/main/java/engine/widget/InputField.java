/*
 * A second name for TextField; both constructors hand their arguments to it unchanged.
 */
package engine.widget;

/** A text field under another name. */
public class InputField extends TextField {

    public InputField(String text) {
        super(text);
    }

    public InputField(String text, int fontSize) {
        super(text, fontSize);
    }
}
