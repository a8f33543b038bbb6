/*
 * Loads its image once by id, advances a tick on each update and sets the draw alpha from that
 * tick.
 */
package app.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.res.ResourceLookup;
import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A highlight frame: the effect's image stretched over the widget, pulsing in and out. */
public class EffectDrawable extends Drawable {

    private static final int PERIOD = 16;

    private final Bitmap image;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int tick;

    public EffectDrawable(int id) {
        image = ResourceLookup.getImage(id);
    }

    @Override
    public void update() {
        // Wraps from 15 back to 0.
        tick = (tick + 1) % PERIOD;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // phase runs from 8 down to 0 and back up, and alpha is 95 + 20 * phase, so tick 0 gives
        // 255 and tick 8 gives 95.
        int phase = Math.abs(tick - PERIOD / 2);
        paint.setAlpha(95 + 160 * phase / (PERIOD / 2));
        canvas.drawBitmap(image, null, view.getBounds(), paint);
    }
}
