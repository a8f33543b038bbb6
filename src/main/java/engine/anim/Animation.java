/*
 * Plays a horizontal strip of square frames as a looping animation. The frame count is the strip's
 * width divided by its height, each frame is one height wide, and draw picks the frame from the
 * elapsed time. The bitmap is looked up once, on first need, and kept in strip, so asking for the
 * size also loads it.
 */
package engine.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.res.ResourceLookup;

/**
 * A looping frame animation from one image: square frames side by side, each shown for the
 * same time. The image loads on first use.
 */
public class Animation {

    private final int imageId, frameMs;
    private Bitmap strip;

    public Animation(int imageId, int frameMs) {
        this.imageId = imageId;
        this.frameMs = frameMs;
    }

    private Bitmap strip() {
        if (strip == null) {
            strip = ResourceLookup.getImage(imageId);
        }
        return strip;
    }

    private int frames() {
        // Example: a 600x100 strip has 6 frames. The inner max guards against a zero height, and
        // the outer one keeps at least one frame when the strip is narrower than it is tall.
        return Math.max(1, strip().getWidth() / Math.max(1, strip().getHeight()));
    }

    public int getWidth() {
        return strip().getWidth() / frames();
    }

    public int getHeight() {
        return strip().getHeight();
    }

    /** Draws the frame due after elapsedMs with its top left at (x, y). */
    public void draw(Canvas canvas, int x, int y, long elapsedMs) {
        int w = getWidth();
        // Dividing the elapsed time by frameMs counts the frames passed, and the modulo loops
        // them; for example, with 200 ms frames and 6 frames, 1300 ms gives 6 % 6 = frame 0.
        int frame = (int) (elapsedMs / frameMs % frames());
        Rect source = new Rect(frame * w, 0, frame * w + w, getHeight());
        canvas.drawBitmap(strip(), source, new Rect(x, y, x + w, y + getHeight()), null);
    }
}
