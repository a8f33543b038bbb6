/*
 * Draws a solid fill over the view's whole bounds, then a two-pixel strip across the bottom edge
 * in a second, fixed colour. The no-argument constructor supplies a default fill colour.
 */
package gui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** The background of a tab strip: a fill with a lighter line along its bottom edge. */
public class NextPage extends Drawable {

    /**
     * One Paint is reused for both rectangles, so its colour is set again before each one is
     * drawn.
     */
    private final Paint paint = new Paint();
    private final int color;

    public NextPage() {
        this(0xff3a3226);
    }

    public NextPage(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        Rect bounds = view.getBounds();
        paint.setColor(color);
        canvas.drawRect(bounds, paint);
        paint.setColor(0xffd8c8a0);
        // The strip spans from bounds.bottom minus 2 to bounds.bottom and is drawn over the fill;
        // with a bottom of 100 it covers y 98 to 100.
        canvas.drawRect(bounds.left, bounds.bottom - 2, bounds.right, bounds.bottom, paint);
    }
}
