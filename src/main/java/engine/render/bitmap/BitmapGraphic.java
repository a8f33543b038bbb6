/*
 * Adds nothing to ImageDrawable; its two constructors forward either a bitmap with a mode or a
 * normal and pressed pair, unchanged.
 */
package engine.render.bitmap;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class BitmapGraphic extends ImageDrawable {

    public BitmapGraphic(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }

    public BitmapGraphic(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
