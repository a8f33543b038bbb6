/*
 * Adds nothing to ImageDrawable; its two constructors pass on either a bitmap with a mode or a
 * normal and pressed pair, unchanged.
 */
package engine.style.drawable;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageBackground extends ImageDrawable {

    public ImageBackground(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }

    public ImageBackground(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
