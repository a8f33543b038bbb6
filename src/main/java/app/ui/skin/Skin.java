/*
 * Passes its two resource ids unchanged to Skins; nothing is added.
 */
package app.ui.skin;

/** A resource skin under another name. */
public class Skin extends Skins {

    protected Skin(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
