/*
 * Plays a sprite strip frame by frame. The frame count is the strip's width divided by its height,
 * with a minimum of 1. A strip of 256x64 has four 64-pixel frames.
 */
package app.res.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.res.ResourceLookup;

/**
 * A sprite animation by image id: square frames side by side in one bitmap. State 0 holds the
 * frame set; any other state plays one frame per update and sets PLAYED in flags at the end.
 */
public class SpriteAnimation {

    private static final int PLAYED = 0x20;

    /**
     * Kept so release can drop this strip's cache entry.
     */
    private final int resId;
    private final Bitmap strip;
    private int state, frame;
    /**
     * Public; only setState clears PLAYED, and no shown code sets any other bit.
     */
    public int flags;

    public SpriteAnimation(int resId) {
        this.resId = resId;
        strip = ResourceLookup.getImage(resId);
    }

    private int frames() {
        // Both guards keep the count at 1 or more: a zero-height strip or one narrower than it is
        // tall yields a single frame.
        return Math.max(1, strip.getWidth() / Math.max(1, strip.getHeight()));
    }

    public void setState(int state, int frame) {
        this.state = state;
        // The start frame wraps: on a four-frame strip, frame 6 becomes 2. Clearing PLAYED lets
        // callers detect the next finish.
        this.frame = frame % frames();
        flags &= ~PLAYED;
    }

    public void update() {
        // After the last frame the animation wraps to 0 and keeps looping; PLAYED stays set until
        // the next setState.
        if (state != 0 && ++frame >= frames()) {
            frame = 0;
            flags |= PLAYED;
        }
    }

    /** Draws the current frame with its top left at (x, y). */
    public void draw(Canvas canvas, int x, int y) {
        int size = strip.getWidth() / frames();
        // On a 256x64 strip, frame 2 takes source x 128..192 and draws it unscaled at (x, y).
        Rect source = new Rect(frame * size, 0, frame * size + size, strip.getHeight());
        canvas.drawBitmap(strip, source, new Rect(x, y, x + size, y + strip.getHeight()), null);
    }

    public void release() {
        // Removes only the cache entry; this object's strip field still refers to the bitmap.
        ResourceLookup.release(resId);
    }
}
