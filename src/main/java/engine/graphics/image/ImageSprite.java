/*
 * Adds nothing to ImageDrawable; the constructor hands the bitmap and mode on unchanged.
 */
package engine.graphics.image;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageSprite extends ImageDrawable {

    public ImageSprite(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
