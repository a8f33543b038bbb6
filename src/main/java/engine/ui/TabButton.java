/*
 * Extends engine.widget.Button with two ways to build a tab: a coloured text header, or a text
 * header with a pair of images.
 */
package engine.ui;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;

/** A tab header or a toggle: a button that stays selected, drawn pressed while it is. */
public class TabButton extends Button {

    public TabButton() {
        super();
    }

    /** A text header; its text may carry colour markup (a badge such as "@{#FFFFFF00|(New)}"). */
    public TabButton(String text, int color, int size) {
        super(text, color, size);
        // Markup is turned on only in this constructor; the other two never call enableMarkup.
        enableMarkup();
    }

    /** A tab drawn with the first image, and with the second while selected. */
    public TabButton(String text, Bitmap normal, Bitmap selected) {
        super(text);
        // Both bitmaps go into one ImageDrawable, as its normal and pressed images.
        setBackground(new ImageDrawable(normal, selected));
    }
}
