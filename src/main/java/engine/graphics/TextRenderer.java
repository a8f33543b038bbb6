/*
 * Turns an anchor point and alignments into the left edge and baseline that Canvas.drawText needs.
 * The shadowed form draws twice with a new anti-aliased Paint.
 */
package engine.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a line of text anchored at a point: the alignment says which edge or centre lies there. */
public final class TextRenderer {

    private TextRenderer() {
    }

    public static void drawText(Canvas canvas, String text, int x, int y, HAlign h, VAlign v, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = (int) paint.measureText(text);
        // Room 0 makes y the anchor, and the result is the top of the line box; the baseline is
        // then top minus ascent. Example: Center, y 50, ascent -16 and descent 4 give a height of
        // 20, a top of 40 and a baseline of 56.
        int top = v.place(y, 0, metrics.descent - metrics.ascent);
        canvas.drawText(text, h.place(x, 0, width), top - metrics.ascent, paint);
    }

    /** The text in textArgb at the size given, over a copy in shadowArgb one pixel down and right. */
    public static void drawText(Canvas canvas, String text, int x, int y, HAlign h, VAlign v,
            int shadowArgb, int textArgb, int textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(shadowArgb);
        // The shadow is drawn first, so the main text is painted over it.
        drawText(canvas, text, x + 1, y + 1, h, v, paint);
        paint.setColor(textArgb);
        drawText(canvas, text, x, y, h, v, paint);
    }
}
