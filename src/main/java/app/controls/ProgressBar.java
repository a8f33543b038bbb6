/*
 * Draws a dark background and then a fill whose width follows value over maximum.
 */
package app.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.widget.image.ImageView;

/** A bar filled in proportion to a value out of a maximum. */
public class ProgressBar extends ImageView {

    private final Paint paint = new Paint();
    private int maximum = 100, value;

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xff202020);
        canvas.drawRect(bounds, paint);
        // The value is clamped to 0 up to maximum, and a maximum of zero or less draws no fill.
        // For example, width 200, value 30 and maximum 120 give 200 * 30 / 120 = 50 pixels.
        // Multiplying first keeps integer precision.
        int filled = maximum > 0 ? bounds.width() * Math.max(0, Math.min(value, maximum)) / maximum : 0;
        paint.setColor(0xff4caf50);
        canvas.drawRect(new Rect(bounds.left, bounds.top, bounds.left + filled, bounds.bottom), paint);
        // The superclass draws after the bar, so its output lies on top of it.
        super.onDraw(canvas);
    }
}
