/*
 * Builds a tab button with no arguments, with text, colour and size, or with text plus normal and
 * selected bitmaps, passing each set unchanged to the matching constructor.
 */
package gui.widget;

import android.graphics.Bitmap;
import engine.ui.TabButton;

/** A tab button under another name. */
public class ToggleButton extends TabButton {

    public ToggleButton() {
        super();
    }

    public ToggleButton(String text, int color, int size) {
        super(text, color, size);
    }

    public ToggleButton(String text, Bitmap normal, Bitmap selected) {
        super(text, normal, selected);
    }
}
