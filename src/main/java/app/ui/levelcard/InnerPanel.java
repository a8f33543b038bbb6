/*
 * Draws its lines in onDraw from three things: the bounds, the status byte, which picks the
 * colour, and the side byte, which picks the shape. Both bytes are fields that the owner can set.
 */
package app.ui.levelcard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.widget.image.ImageView;

/**
 * The underlay of a bracket node: the lines joining its two halves to its badge, grey while the
 * match waits, gold while it can be picked (status 1), green once played. Side 1 (left half) joins
 * towards the right edge, side 2 (right half) towards the left edge; the root (side 0) is one line
 * across.
 */
final class InnerPanel extends ImageView {
    private static final int[] COLORS = {0xff8c7a5a, 0xfff8c222, 0xff3fbf3f};
    /** A node is this much wider than the halves it joins; its badge stands this far in. */
    private static final int STEP = 80, BADGE = 35;
    final ListScreen owner;
    byte status;
    byte side;
    private final Paint paint = new Paint();

    InnerPanel(ListScreen owner, byte side) {
        this.owner = owner;
        this.side = side;
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getBounds();
        // A status outside 0 to 2 falls back to the first colour.
        paint.setColor(COLORS[status >= 0 && status < COLORS.length ? status : 0]);
        int mid = r.centerY();
        if (side == 0) {
            canvas.drawLine(r.left, mid, r.right, mid, paint);
            return;
        }
        // The lines for the two halves sit at a quarter and at three quarters of the height.
        int top = r.top + r.height() / 4;
        int bottom = r.bottom - r.height() / 4;
        // Example for side 1, with bounds 0 to 200 wide and 0 to 100 high: edge is 120 and joint
        // is 165. Lines run from x 120 to x 165 at y 25 and y 75, joined by a vertical line at x
        // 165.
        int edge = side == 1 ? r.right - STEP : r.left + STEP;
        int joint = side == 1 ? r.right - BADGE : r.left + BADGE;
        canvas.drawLine(edge, top, joint, top, paint);
        canvas.drawLine(edge, bottom, joint, bottom, paint);
        canvas.drawLine(joint, top, joint, bottom, paint);
    }
}
