/*
 * An abstract subclass of Drawable that adds no members, so it can only be extended.
 */
package engine.graphics.text;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class TextBlock extends Drawable {

    protected TextBlock() {
    }
}
