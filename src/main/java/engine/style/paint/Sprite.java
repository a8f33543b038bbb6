/*
 * Adds no behaviour to ImageDrawable; the bitmap and mode are forwarded to its constructor
 * unchanged.
 */
package engine.style.paint;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class Sprite extends ImageDrawable {

    public Sprite(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
