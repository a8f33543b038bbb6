package app.ui.sprites;

import app.ui.paint.ColorTextRenderer;

/** A one-colour text drawable under another name. */
public class TextSprite extends ColorTextRenderer {

    public TextSprite(int argb) {
        super(argb);
    }
}
