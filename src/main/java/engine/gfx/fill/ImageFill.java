/*
 * Passes both ImageDrawable constructors straight through: one bitmap with a mode, or a normal and
 * a pressed bitmap.
 */
package engine.gfx.fill;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageFill extends ImageDrawable {

    public ImageFill(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }

    public ImageFill(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
