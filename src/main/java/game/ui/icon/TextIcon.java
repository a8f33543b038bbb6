/*
 * Passes the ARGB colour straight to ColorTextRenderer.
 */
package game.ui.icon;

import app.ui.paint.ColorTextRenderer;

/** A one-colour text drawable under another name. */
public class TextIcon extends ColorTextRenderer {

    public TextIcon(int argb) {
        super(argb);
    }
}
