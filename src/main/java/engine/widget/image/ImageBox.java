/*
 * Extends ImageView without changing anything; its constructors just forward to ImageView's two
 * constructors.
 */
package engine.widget.image;

import engine.graphics.Drawable;

/** A plain widget under another name. */
public class ImageBox extends ImageView {

    public ImageBox() {
        super();
    }

    public ImageBox(Drawable background, Drawable content) {
        super(background, content);
    }
}
