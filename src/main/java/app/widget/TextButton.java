/*
 * Every constructor hands its arguments straight to Button, adding no state or behaviour of its
 * own.
 */
package app.widget;

import engine.widget.Button;

/** A button under another name. */
public class TextButton extends Button {

    public TextButton() {
        super();
    }

    public TextButton(String text) {
        super(text);
    }

    public TextButton(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
