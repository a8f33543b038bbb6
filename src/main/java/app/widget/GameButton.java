/*
 * Names Button; each constructor passes its arguments straight to the matching Button constructor.
 */
package app.widget;

import engine.widget.Button;

/** A button under another name. */
public class GameButton extends Button {

    public GameButton() {
        super();
    }

    public GameButton(String text) {
        super(text);
    }

    public GameButton(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
