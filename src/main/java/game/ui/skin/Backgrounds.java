/*
 * A Skins subclass whose constructor passes the normal and pressed ids straight through unchanged.
 */
package game.ui.skin;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class Backgrounds extends Skins {

    protected Backgrounds(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
