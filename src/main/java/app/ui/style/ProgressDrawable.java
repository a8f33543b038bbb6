/*
 * Draws one Android drawable over a left part of the view whose width is value/max of the view's
 * width. The extra setters are synonyms of setMax, setProgress and setDrawable; max starts at 100
 * and value at 0.
 */
package app.ui.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A bar: its image drawn over the part of the widget that value / max gives, from the left. */
public class ProgressDrawable extends Drawable {

    private android.graphics.drawable.Drawable bar;
    private int max = 100, value;

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        setProgress(value);
    }

    public void setDrawable(android.graphics.drawable.Drawable bar) {
        this.bar = bar;
    }

    public void setBarDrawable(android.graphics.drawable.Drawable bar) {
        setDrawable(bar);
    }

    public void setImage(android.graphics.drawable.Drawable bar) {
        setDrawable(bar);
    }

    public void setBarImage(android.graphics.drawable.Drawable bar) {
        setDrawable(bar);
    }

    public void setCellDrawable(android.graphics.drawable.Drawable bar) {
        setDrawable(bar);
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // With no image, or a max of 0 or less, nothing is drawn; this also keeps the division
        // below from dividing by zero.
        if (bar == null || max <= 0) {
            return;
        }
        Rect bounds = view.getBounds();
        // Value is clamped to 0..max. Example: width 200, max 100, value 30 gives right = left +
        // 60; value 150 fills all 200; -5 gives an empty bar.
        int shown = Math.max(0, Math.min(value, max));
        bounds.right = bounds.left + bounds.width() * shown / max;
        bar.setBounds(bounds);
        bar.draw(canvas);
    }
}
