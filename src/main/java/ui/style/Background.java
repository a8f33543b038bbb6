/*
 * Adds nothing to Drawable; the protected constructor limits creation to subclasses.
 */
package ui.style;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class Background extends Drawable {

    protected Background() {
    }
}
