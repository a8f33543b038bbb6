/*
 * A Skins subclass whose constructor passes the normal and pressed ids straight through.
 */
package game.ui.skin;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class Textures extends Skins {

    protected Textures(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
