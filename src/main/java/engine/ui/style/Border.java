/*
 * Holds only NONE, an anonymous Drawable that overrides nothing; the class itself cannot be
 * instantiated.
 */
package engine.ui.style;

import engine.graphics.Drawable;

/** Panel borders. */
public final class Border {

    /** No border. */
    public static final Drawable NONE = new Drawable() {
    };

    private Border() {
    }
}
