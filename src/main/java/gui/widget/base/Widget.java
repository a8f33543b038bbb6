/*
 * Passes an optional background and content drawable, in that order, unchanged to the image view
 * constructor.
 */
package gui.widget.base;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Widget extends ImageView {

    public Widget() {
        super();
    }

    public Widget(Drawable background, Drawable content) {
        super(background, content);
    }
}
