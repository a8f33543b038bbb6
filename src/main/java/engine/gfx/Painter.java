/*
 * A Drawable subtype that adds nothing and draws nothing of its own.
 */
package engine.gfx;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class Painter extends Drawable {

    protected Painter() {
    }
}
