/*
 * Passes the colour, width and sides unchanged to the stroke constructor.
 */
package gui.core.drawable;

import engine.gfx.paint.Stroke;

/** An outline drawable under another name. */
public class BorderDrawable extends Stroke {

    public BorderDrawable(int argb, int width, int sides) {
        super(argb, width, sides);
    }
}
