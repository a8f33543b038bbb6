/*
 * Adds nothing to ImageView; the constructors forward nothing, or a background and a content
 * drawable, unchanged.
 */
package engine.ui.widget;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class ImageButton extends ImageView {

    public ImageButton() {
        super();
    }

    public ImageButton(Drawable background, Drawable content) {
        super(background, content);
    }
}
