/*
 * Adds nothing to Stroke; the colour, width and sides pass straight to its constructor.
 */
package engine.style.paint;

import engine.gfx.paint.Stroke;

/** An outline drawable under another name. */
public class RoundedBorder extends Stroke {

    public RoundedBorder(int argb, int width, int sides) {
        super(argb, width, sides);
    }
}
