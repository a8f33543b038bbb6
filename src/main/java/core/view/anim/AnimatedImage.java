/*
 * Plays a strip of square frames laid side by side in one bitmap loaded by image id. The frame
 * count is the strip's width over its height. update steps to the next frame and wraps around, and
 * draw copies that frame into the view, shrinking it when the view is smaller.
 */
package core.view.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.res.ResourceLookup;
import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * An animation strip by image id: the frames stand side by side in one bitmap, each as wide as
 * it is high; one frame shows per tick, in turn.
 */
public class AnimatedImage extends Drawable {

    private final Bitmap strip;
    private int frame;

    public AnimatedImage(int imageId) {
        strip = ResourceLookup.getImage(imageId);
    }

    private int frames() {
        // Both max calls avoid division by zero and ensure at least one frame: a 400 by 100 strip
        // gives 4 frames, a 50 by 100 strip gives 1.
        return Math.max(1, strip.getWidth() / Math.max(1, strip.getHeight()));
    }

    @Override
    public int getWidth() {
        return strip.getWidth() / frames();
    }

    @Override
    public int getHeight() {
        return strip.getHeight();
    }

    @Override
    public void update() {
        // With 4 frames the index runs 0, 1, 2, 3, 0.
        frame = (frame + 1) % frames();
    }

    /** Draws the frame inside the widget, scaled down to fit it where it is larger. */
    @Override
    public void draw(Canvas canvas, ImageView view) {
        int w = getWidth();
        Rect source = new Rect(frame * w, 0, frame * w + w, strip.getHeight());
        Rect bounds = view.getBounds();
        // Capped at 1 so frames are never enlarged: a 100 by 100 frame in a 50 by 80 view is drawn
        // at 0.5.
        float scale = Math.min(1f, Math.min((float) bounds.width() / w, (float) bounds.height() / strip.getHeight()));
        canvas.drawBitmap(strip, source, place(bounds, (int) (w * scale), (int) (strip.getHeight() * scale)), null);
    }
}
