/*
 * An image view that draws the caption, the rank and the points in parentheses on one line with
 * one anti-aliased paint. Nothing beyond the base view is drawn until build has read the caption
 * from the strings and set the width from the text at that moment.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.widget.image.ImageView;

/** Shows a rank and a points figure on one line, once built. */
public class RankIndicator extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rank, points;
    private String caption;

    /** Style 0: white text of size 20. */
    public RankIndicator(byte style) {
        paint.setColor(0xffffffff);
        paint.setTextSize(20);
    }

    /** Takes the caption from the strings and sizes the widget to its text. */
    public void build() {
        caption = GameApp.getInstance().getString(ResourceIds.ARENA_RANK);
        // The width is fixed here, with 4 pixels on each side; a rank or points value set later is
        // drawn but does not resize the view.
        setWidth((int) paint.measureText(text()) + 8);
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    private String text() {
        return caption + " " + rank + "  (" + points + ")";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (caption != null) {
            Paint.FontMetrics m = paint.getFontMetrics();
            // Subtracting (ascent + descent) / 2 from the centre, with ascent negative, puts the
            // middle of the text on the view's vertical centre.
            canvas.drawText(text(), bounds.left + 4, bounds.centerY() - (m.ascent + m.descent) / 2, paint);
        }
    }
}
