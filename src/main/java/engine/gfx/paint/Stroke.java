/*
 * Paints solid bars of one colour, set when it is built, inside the widget's bounds along the
 * sides picked by the mask. Each side is a separate bit, so 5 draws left and right, and 15 draws
 * all four. Where two bars meet at a corner, that corner is painted twice.
 */
package engine.gfx.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** Lines along some edges of the widget: sides is a mask of 1 left, 2 top, 4 right, 8 bottom. */
public class Stroke extends Drawable {

    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

    private final int width, sides;
    private final Paint paint = new Paint();

    public Stroke(int argb, int width, int sides) {
        this.width = width;
        this.sides = sides;
        paint.setColor(argb);
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        Rect b = view.getBounds();
        if ((sides & LEFT) != 0) {
            // The bars always lie inside the bounds. For example, with bounds 0 to 100 wide and
            // width 2, the left bar covers 0 to 2 and the right bar 98 to 100.
            canvas.drawRect(b.left, b.top, b.left + width, b.bottom, paint);
        }
        if ((sides & TOP) != 0) {
            canvas.drawRect(b.left, b.top, b.right, b.top + width, paint);
        }
        if ((sides & RIGHT) != 0) {
            canvas.drawRect(b.right - width, b.top, b.right, b.bottom, paint);
        }
        if ((sides & BOTTOM) != 0) {
            canvas.drawRect(b.left, b.bottom - width, b.right, b.bottom, paint);
        }
    }
}
