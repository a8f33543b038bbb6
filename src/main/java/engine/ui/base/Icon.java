/*
 * Adds nothing to ImageView; the constructors forward nothing, or a background and a content
 * drawable, unchanged.
 */
package engine.ui.base;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Icon extends ImageView {

    public Icon() {
        super();
    }

    public Icon(Drawable background, Drawable content) {
        super(background, content);
    }
}
