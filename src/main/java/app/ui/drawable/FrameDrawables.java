/*
 * Passes both resource ids unchanged to Skins through a protected constructor.
 */
package app.ui.drawable;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class FrameDrawables extends Skins {

    protected FrameDrawables(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
