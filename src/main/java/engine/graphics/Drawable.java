/*
 * The base for everything a widget paints. Subclasses override draw, and update is a per-frame
 * tick. The size goes by priority: an explicit size first, then an intrinsic size, then a size
 * measured from text, with zero meaning unset. The alignment, centred by default, drives both
 * drawLine and place through HAlign and VAlign.
 */
package engine.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.widget.image.ImageView;

/**
 * What a widget draws into its bounds: background, content, foreground. Draws in screen
 * coordinates, into the widget's getBounds().
 */
public abstract class Drawable {

    protected int width, height;
    protected int intrinsicWidth, intrinsicHeight;
    protected int textWidth, textHeight;
    protected HAlign hAlign = HAlign.Center;
    protected VAlign vAlign = VAlign.Center;

    protected Drawable() {
    }

    public void draw(Canvas canvas, ImageView view) {
    }

    /** Per-frame tick. */
    public void update() {
    }

    public int getWidth() {
        // Example: width 0, intrinsicWidth 0 and textWidth 37 give 37. Because zero falls through,
        // an explicit size of zero cannot be set.
        return width != 0 ? width : intrinsicWidth != 0 ? intrinsicWidth : textWidth;
    }

    public int getHeight() {
        return height != 0 ? height : intrinsicHeight != 0 ? intrinsicHeight : textHeight;
    }

    public void setAnchor(HAlign h, VAlign v) {
        hAlign = h;
        vAlign = v;
    }

    public void setAlign(HAlign h, VAlign v) {
        setAnchor(h, v);
    }

    public void setAlign(HAlign h) {
        hAlign = h;
    }

    public void setAlign(VAlign v) {
        vAlign = v;
    }

    public void setHorizontalAlign(HAlign h) {
        hAlign = h;
    }

    public void setVerticalAlign(VAlign v) {
        vAlign = v;
    }

    /** Sets textWidth and textHeight to the size of one line of text in the paint. */
    protected void measure(String text, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Rounded up, so the width is never short of the measured text. The height is descent
        // minus ascent, since ascent is negative.
        textWidth = (int) Math.ceil(paint.measureText(text));
        textHeight = metrics.descent - metrics.ascent;
    }

    /** Draws one line of text placed inside the bounds by this drawable's alignment. */
    protected void drawLine(Canvas canvas, Rect bounds, String text, Paint paint) {
        // With size 0, place gives an anchor point: the left edge, the middle or the right edge.
        // TextRenderer then lines the text up on that point with the same alignment. For example,
        // Center over bounds 10 to 110 gives 60, and the text is centred on 60.
        int x = hAlign.place(bounds.left, bounds.width(), 0);
        int y = vAlign.place(bounds.top, bounds.height(), 0);
        TextRenderer.drawText(canvas, text, x, y, hAlign, vAlign, paint);
    }

    /** The rectangle of the given size placed inside the bounds by this drawable's alignment. */
    protected Rect place(Rect bounds, int w, int h) {
        // Example: bounds starting at 0 and 100 wide, with w = 40, put the rectangle at 0 for
        // Left, 30 for Center and 60 for Right.
        int left = hAlign.place(bounds.left, bounds.width(), w);
        int top = vAlign.place(bounds.top, bounds.height(), h);
        return new Rect(left, top, left + w, top + h);
    }
}
