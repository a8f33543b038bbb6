/*
 * Passes a bitmap and its mode to ImageDrawable and adds nothing else.
 */
package engine.gfx.paint;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class ResourceImage extends ImageDrawable {

    public ResourceImage(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
