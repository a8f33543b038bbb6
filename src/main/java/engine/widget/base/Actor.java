/*
 * Adds nothing to ImageView; both constructors, the empty one and the one with background and
 * content, pass through.
 */
package engine.widget.base;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Actor extends ImageView {

    public Actor() {
        super();
    }

    public Actor(Drawable background, Drawable content) {
        super(background, content);
    }
}
