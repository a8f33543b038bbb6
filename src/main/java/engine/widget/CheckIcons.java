/*
 * Holds two shared Drawables, one ticked and one not. Each reports a size of 24 by 24 and draws a
 * stroked square 2 pixels in from the view's left edge, centred vertically. The tick is two green
 * strokes inside the square.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A check box, ticked or not, drawn at the left of a widget. */
public final class CheckIcons {

    public static final Drawable checked = new Box(true), unchecked = new Box(false);

    private CheckIcons() {
    }

    private static final class Box extends Drawable {

        private final boolean ticked;
        /**
         * Each instance keeps one Paint, and draw resets its colour on every call because drawing
         * the tick changes it.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Box(boolean ticked) {
            this.ticked = ticked;
            width = height = 24;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
        }

        @Override
        public void draw(Canvas canvas, ImageView view) {
            Rect bounds = view.getBounds();
            // Short views shrink the square. For example, bounds 16 high give a size of 16, with
            // the top at centerY minus 8.
            int size = Math.min(24, bounds.height());
            int left = bounds.left + 2, top = bounds.centerY() - size / 2;
            paint.setColor(0xffd8e4f8);
            canvas.drawRect(left, top, left + size, top + size, paint);
            if (ticked) {
                paint.setColor(0xff4caf50);
                // The tick's points scale with size, so the tick stays inside the square however
                // small it gets.
                canvas.drawLine(left + 4, top + size / 2, left + size / 2 - 2, top + size - 5, paint);
                canvas.drawLine(left + size / 2 - 2, top + size - 5, left + size - 4, top + 4, paint);
            }
        }
    }
}
