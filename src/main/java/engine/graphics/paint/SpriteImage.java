/*
 * Adds no behaviour to ImageDrawable; the bitmap and mode are forwarded to its constructor
 * unchanged.
 */
package engine.graphics.paint;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class SpriteImage extends ImageDrawable {

    public SpriteImage(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
