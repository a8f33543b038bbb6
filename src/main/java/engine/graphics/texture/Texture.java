/*
 * Adds no behaviour to ImageDrawable; the constructor passes the bitmap and mode through
 * unchanged.
 */
package engine.graphics.texture;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A bitmap drawable under another name. */
public class Texture extends ImageDrawable {

    public Texture(Bitmap bitmap, byte mode) {
        super(bitmap, mode);
    }
}
