/*
 * Passes the normal and pressed image ids unchanged to Skins. The protected constructor limits
 * creation to subclasses and this package.
 */
package app.inventory.widget;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class ResourceGraphics extends Skins {

    protected ResourceGraphics(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
