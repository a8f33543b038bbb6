/*
 * A Skins subclass whose constructor hands both resource ids straight up.
 */
package client.view.common;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class SkinFactory extends Skins {

    protected SkinFactory(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
