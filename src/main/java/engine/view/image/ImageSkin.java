/*
 * Adds nothing to ImageDrawable; the constructors forward a bitmap with a mode, or a normal and
 * pressed pair, unchanged.
 */
package engine.view.image;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageSkin extends ImageDrawable {

    public ImageSkin(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }

    public ImageSkin(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
