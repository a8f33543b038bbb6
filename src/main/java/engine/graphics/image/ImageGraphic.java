/*
 * Adds no behaviour to ImageDrawable; the bitmap and mode go straight to its constructor.
 */
package engine.graphics.image;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageGraphic extends ImageDrawable {

    public ImageGraphic(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
