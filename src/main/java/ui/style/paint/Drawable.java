/*
 * Passes the bitmap and the mode byte unchanged to ImageDrawable and adds no state of its own.
 */
package ui.style.paint;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class Drawable extends ImageDrawable {

    public Drawable(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
