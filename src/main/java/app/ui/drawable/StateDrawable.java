/*
 * Passes both resource ids unchanged to PressableBackground and adds nothing.
 */
package app.ui.drawable;

import app.ui.skin.PressableBackground;

/** A two-state skin under another name. */
public class StateDrawable extends PressableBackground {

    public StateDrawable(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
