/*
 * Splits its text into lines and measures them once, at construction: the width of the widest
 * line, and the line height times the line count. draw places that box in the widget and writes
 * the lines from top to bottom.
 */
package app.ui.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A block of white tooltip text, one line per line break, placed in the widget by the alignment. */
public class TextBlock extends Drawable {

    private final String[] lines;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;

    public TextBlock(String text) {
        // A null text becomes a single empty line; split drops trailing empty strings, so trailing
        // line breaks add no lines.
        lines = (text == null ? "" : text).split("\n");
        paint.setColor(0xffffffff);
        paint.setTextSize(16);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative in Android font metrics, so this difference is the full line height.
        lineHeight = metrics.descent - metrics.ascent;
        for (String line : lines) {
            textWidth = Math.max(textWidth, (int) Math.ceil(paint.measureText(line)));
        }
        textHeight = lineHeight * lines.length;
    }

    public int textWidth() {
        return textWidth;
    }

    public int textHeight() {
        return textHeight;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        Rect at = place(view.getBounds(), textWidth, textHeight);
        // Subtracting the negative ascent puts the first baseline one ascent below the box top, so
        // the first line starts at the top.
        int baseline = at.top - paint.getFontMetricsInt().ascent;
        for (String line : lines) {
            canvas.drawText(line, at.left, baseline, paint);
            baseline += lineHeight;
        }
    }
}
