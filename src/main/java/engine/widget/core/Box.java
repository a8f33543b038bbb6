/*
 * An ImageView subclass with no members of its own; both constructors hand their arguments to
 * ImageView.
 */
package engine.widget.core;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Box extends ImageView {

    public Box() {
        super();
    }

    public Box(Drawable background, Drawable content) {
        super(background, content);
    }
}
