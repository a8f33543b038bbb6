/*
 * Passes a bitmap and its mode to ImageDrawable and adds nothing else.
 */
package engine.graphics.bitmap;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class BitmapDrawable extends ImageDrawable {

    public BitmapDrawable(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
