/*
 * Adds nothing to Stroke; the colour, width and sides go straight to its constructor.
 */
package engine.style.drawable;

import engine.gfx.paint.Stroke;

/** An outline drawable under another name. */
public class BorderBackground extends Stroke {

    public BorderBackground(int argb, int width, int sides) {
        super(argb, width, sides);
    }
}
