/*
 * An abstract subclass of Drawable that adds no members, so it can only be extended.
 */
package engine.view;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class Layer extends Drawable {

    protected Layer() {
    }
}
