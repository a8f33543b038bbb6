/*
 * Passes the ARGB colour unchanged to the colour text renderer constructor.
 */
package game.ui.widget;

import app.ui.paint.ColorTextRenderer;

/** A one-colour text drawable under another name. */
public class ColoredText extends ColorTextRenderer {

    public ColoredText(int argb) {
        super(argb);
    }
}
