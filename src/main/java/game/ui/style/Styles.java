/*
 * A Skins subclass whose constructor passes the normal and pressed ids straight through.
 */
package game.ui.style;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class Styles extends Skins {

    protected Styles(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
