/*
 * Passes both constructors straight to ImageView: one with no arguments, one with a background and
 * a content drawable.
 */
package engine.widget.view;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class IconButton extends ImageView {

    public IconButton() {
        super();
    }

    public IconButton(Drawable background, Drawable content) {
        super(background, content);
    }
}
