/*
 * Keeps fixed text and one anti-aliased Paint; colour and size changes go into that paint, and a
 * size change measures the text again.
 */
package engine.style.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A one-line caption (a tab or list-tab name), white unless coloured, placed by the alignment. */
public class Caption extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The marker is always 0 and carries nothing. */
    public Caption(String text, byte marker) {
        // Null becomes empty, so measuring and drawing never see null.
        this.text = text == null ? "" : text;
        paint.setColor(0xffffffff);
        // Goes through setFontSize so that the starting size of 18 is measured as well.
        setFontSize(18);
    }

    public void setColor(int argb) {
        paint.setColor(argb);
    }

    public void setFontSize(int size) {
        paint.setTextSize(size);
        measure(text, paint);
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        drawLine(canvas, view.getBounds(), text, paint);
    }
}
