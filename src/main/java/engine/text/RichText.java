/*
 * Keeps a text and its wrapped lines in step. setText and setWrapWidth rebuild the line list only
 * when their input changes, and each rebuild also sets the Drawable's textWidth and textHeight.
 * Drawing then walks the stored lines and never wraps. The paint's colour and size are fixed at
 * construction.
 */
package engine.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import engine.anim.Emoticons;
import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * Text wrapped to a width (at spaces where it can, else anywhere), drawn line by line from the
 * widget's top left, an emoticon tag "@{$N}" as its picture; its height follows the number of lines.
 */
public class RichText extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines = new ArrayList<>();
    private String text;
    private int wrapWidth;

    public RichText(String text, int argb, int textSize) {
        paint.setColor(argb);
        paint.setTextSize(textSize);
        setText(text);
    }

    /** True if the text differs from the one shown. */
    public boolean setText(String text) {
        text = text == null ? "" : text;
        // Unchanged text returns early and skips the rewrap.
        if (text.equals(this.text)) {
            return false;
        }
        this.text = text;
        wrap();
        return true;
    }

    public void setWrapWidth(int width) {
        if (width != wrapWidth) {
            wrapWidth = width;
            wrap();
        }
    }

    private void wrap() {
        lines.clear();
        textWidth = 0;
        // The -1 limit keeps trailing empty paragraphs, so a text that ends in a newline gets a
        // blank last line. The do-while adds one empty line for each empty paragraph, so blank
        // lines still take height.
        for (String paragraph : Emoticons.inline(text).split("\n", -1)) {
            String rest = paragraph;
            do {
                // A width of zero or less turns wrapping off, making each paragraph one line.
                // Otherwise at least one character is taken, so the loop always moves forward.
                int fit = wrapWidth <= 0 ? rest.length()
                        : Math.max(1, paint.breakText(rest, true, wrapWidth, null));
                // The line breaks after the last space at or before the fit point, and keeps that
                // space. For example, if ten characters of "hello world again" fit, fit becomes 6
                // and the line is "hello ". A space at index 0 is ignored, and a remainder that
                // fits whole is never shortened.
                int space = rest.lastIndexOf(' ', fit);
                if (fit < rest.length() && space > 0) {
                    fit = space + 1;
                }
                String line = rest.substring(0, Math.min(fit, rest.length()));
                lines.add(line);
                // The widest line, rounded up, sets textWidth.
                textWidth = Math.max(textWidth, (int) Math.ceil(Emoticons.measure(line, paint)));
                rest = rest.substring(line.length());
            } while (!rest.isEmpty());
        }
        textHeight = lines.size() * lineHeight();
    }

    private int lineHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        Rect bounds = view.getBounds();
        // Subtracting the negative ascent puts the first line's top at the top of the bounds.
        int baseline = bounds.top - paint.getFontMetricsInt().ascent;
        for (String line : lines) {
            Emoticons.draw(canvas, line, bounds.left, baseline, paint, true);
            baseline += lineHeight();
        }
    }
}
