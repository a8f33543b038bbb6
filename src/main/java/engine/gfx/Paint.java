/*
 * A Drawable subtype that adds nothing; it is not android.graphics.Paint.
 */
package engine.gfx;

import engine.graphics.Drawable;

/** A drawable under another name. */
public abstract class Paint extends Drawable {

    protected Paint() {
    }
}
