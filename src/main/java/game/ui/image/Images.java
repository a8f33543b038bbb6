/*
 * A Skins subclass whose constructor passes the normal and pressed ids straight through.
 */
package game.ui.image;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class Images extends Skins {

    protected Images(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
