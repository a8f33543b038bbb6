/*
 * Shared backdrops; NONE overrides nothing, and the private constructor blocks instances.
 */
package engine.widget.layout;

import engine.graphics.Drawable;

/** Screen backdrops. */
public final class Backdrop {

    /** Nothing drawn under the screen. */
    public static final Drawable NONE = new Drawable() {
    };

    private Backdrop() {
    }
}
