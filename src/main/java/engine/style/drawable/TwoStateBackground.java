/*
 * Adds nothing to ImageDrawable; it offers only the normal-and-pressed constructor, and passes
 * both bitmaps on unchanged.
 */
package engine.style.drawable;

import android.graphics.Bitmap;

import engine.graphics.drawable.ImageDrawable;

/** A two-state bitmap drawable under another name. */
public class TwoStateBackground extends ImageDrawable {

    public TwoStateBackground(Bitmap normal, Bitmap pressed) {
        super(normal, pressed);
    }
}
