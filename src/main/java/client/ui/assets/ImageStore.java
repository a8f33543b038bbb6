/*
 * Passes the normal and pressed resource ids unchanged to Skins.
 */
package client.ui.assets;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class ImageStore extends Skins {

    protected ImageStore(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
