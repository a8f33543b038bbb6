package app.ui.upgrade;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.res.ResourceLookup;

import ui.style.Background;
import engine.widget.base.Widget;

/**
 * Shared background for all upgrade rows.
 */
final class BitmapBackground extends Background {
    private Bitmap bitmap = null;

    @Override
    public final void draw(Canvas canvas, engine.widget.image.ImageView v) {
        // Draws nothing useful unless loadBitmap ran first; the bitmap is stretched to the row's
        // bounds.
        canvas.drawBitmap(bitmap, null, v.getBounds(), null);
    }

    final void loadBitmap() {
        if (bitmap == null) bitmap = ResourceLookup.load(11);
    }

    /**
     * The field is reset to null, so a later loadBitmap loads the bitmap again.
     */
    final void recycleBitmap() {
        if (bitmap != null) {
            ResourceLookup.release(11);
            bitmap = null;
        }
    }
}
