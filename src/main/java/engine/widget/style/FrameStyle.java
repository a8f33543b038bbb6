/*
 * The two shared styles differ only in whether they are boxed.
 */
package engine.widget.style;

import app.ui.style.GradientBackground;
import engine.graphics.Drawable;

/** How a window or frame is drawn: DEFAULT on a dark box with a light border, PLAIN with nothing. */
public final class FrameStyle {

    public static final FrameStyle DEFAULT = new FrameStyle(true), PLAIN = new FrameStyle(false);

    private final boolean boxed;

    private FrameStyle(boolean boxed) {
        this.boxed = boxed;
    }

    /** The background this style gives a frame, or null. */
    public Drawable background() {
        // Builds a new GradientBackground on every call, so no two frames share one; PLAIN returns
        // null, which callers must handle.
        return boxed ? new GradientBackground(0xf0202838, 0xffd8e4f8) : null;
    }
}
