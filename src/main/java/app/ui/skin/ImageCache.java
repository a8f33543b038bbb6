/*
 * Passes its two resource ids unchanged to Skins; nothing is added.
 */
package app.ui.skin;

/** A resource skin under another name. */
public class ImageCache extends Skins {

    protected ImageCache(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
