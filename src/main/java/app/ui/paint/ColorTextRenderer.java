/*
 * Draws one line of text in a single colour with an anti-aliased paint of size 18, and measures
 * again whenever the text changes so the drawable's size follows the text.
 */
package app.ui.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** One line of text in one colour, placed in the widget by the alignment; the text can change. */
public class ColorTextRenderer extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public ColorTextRenderer(int argb) {
        paint.setColor(argb);
        paint.setTextSize(18);
        // Measures the empty text at once, so a size exists before any setText.
        measure(text, paint);
    }

    public void setText(String text) {
        // Null becomes the empty string, so measure and draw never receive null.
        this.text = text == null ? "" : text;
        measure(this.text, paint);
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        drawLine(canvas, view.getBounds(), text, paint);
    }
}
