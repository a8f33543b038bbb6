/*
 * Passes its two resource ids unchanged to Skins; nothing is added.
 */
package app.ui.skin;

/** A resource skin under another name. */
public class SkinCache extends Skins {

    protected SkinCache(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
