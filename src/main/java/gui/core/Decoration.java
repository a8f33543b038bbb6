/*
 * Abstract with a protected constructor, so it can be created only through subclasses.
 */
package gui.core;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class Decoration extends Drawable {

    protected Decoration() {
    }
}
