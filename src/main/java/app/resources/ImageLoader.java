/*
 * A skin subclass that adds nothing.
 */
package app.resources;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class ImageLoader extends Skins {

    protected ImageLoader(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
