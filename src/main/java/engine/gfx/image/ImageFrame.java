/*
 * Passes a bitmap and its mode to ImageDrawable and adds nothing else.
 */
package engine.gfx.image;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ImageFrame extends ImageDrawable {

    public ImageFrame(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
