/*
 * Passes the text and marker byte unchanged to the caption constructor.
 */
package gui.draw.text;

import engine.style.text.Caption;

/** A text caption drawable under another name. */
public class TextDrawable extends Caption {

    public TextDrawable(String text, byte marker) {
        super(text, marker);
    }
}
