/*
 * Passes the normal and pressed bitmaps, in that order, unchanged to the image drawable
 * constructor.
 */
package gui.draw.image;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A two-state bitmap drawable under another name. */
public class ImagePairDrawable extends ImageDrawable {

    public ImagePairDrawable(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
