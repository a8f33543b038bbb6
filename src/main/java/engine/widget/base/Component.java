/*
 * Adds nothing to ImageView; the empty constructor and the background-and-content one simply
 * forward to it.
 */
package engine.widget.base;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Component extends ImageView {

    public Component() {
        super();
    }

    public Component(Drawable background, Drawable content) {
        super(background, content);
    }
}
