/*
 * Passes both resource ids unchanged to Skins through a protected constructor.
 */
package app.ui.decor;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class FrameFactory extends Skins {

    protected FrameFactory(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
