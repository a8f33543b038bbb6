/*
 * Paints a filled rectangle and then a one-pixel outline over the view's bounds with one reused
 * Paint, using the pressed pair while the view is pressed or selected. With no arguments a default
 * pair is used, with one there is no border, and with two the pair is copied into the pressed
 * state.
 */
package app.ui.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * A colour box: a fill and a one-pixel border (a zero colour draws nothing), with a second pair
 * shown while the widget is pressed or selected.
 */
public class GradientBackground extends Drawable {

    private final int fill, border, pressedFill, pressedBorder;
    private final Paint paint = new Paint();

    public GradientBackground() {
        this(0x66ffffff, 0xffffd100);
    }

    public GradientBackground(int fill) {
        this(fill, 0);
    }

    public GradientBackground(int fill, int border) {
        this(fill, border, fill, border);
    }

    public GradientBackground(int fill, int border, int pressedFill, int pressedBorder) {
        this.fill = fill;
        this.border = border;
        this.pressedFill = pressedFill;
        this.pressedBorder = pressedBorder;
    }

    /** Nothing to prepare: the paint is set as it draws. */
    public void prepare() {
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        boolean down = view.isPressed() || view.isSelected();
        Rect bounds = view.getBounds();
        // Style and colour are set again before each shape, because fill and outline share the
        // paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(down ? pressedFill : fill);
        // A colour of 0 skips that shape, so border 0 gives a fill-only box.
        if (paint.getColor() != 0) {
            canvas.drawRect(bounds, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(down ? pressedBorder : border);
        if (paint.getColor() != 0) {
            // Right and bottom are pulled in by one so the stroke stays on the view's last column
            // and row; bounds 0..100 wide give an outline from 0 to 99.
            canvas.drawRect(bounds.left, bounds.top, bounds.right - 1, bounds.bottom - 1, paint);
        }
    }
}
