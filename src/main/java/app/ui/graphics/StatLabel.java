/*
 * Builds its text from name, value and bonus, and measures it again after each change that alters
 * the text. Colour and highlight only set the paint at draw time, so they need no new measure.
 */
package app.ui.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A stat read-out, "name value +bonus", in its colour, or gold while highlighted. */
public class StatLabel extends Drawable {

    private final String name;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private short value, bonus;
    private int color = 0xffffffff;
    private boolean highlight;

    public StatLabel(String name) {
        // A null name is kept as empty, so the text then shows only the value.
        this.name = name == null ? "" : name;
        paint.setTextSize(16);
        measure(text(), paint);
    }

    public void setValue(short value) {
        this.value = value;
        measure(text(), paint);
    }

    public void setBonus(short bonus) {
        this.bonus = bonus;
        measure(text(), paint);
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setColor(int argb) {
        color = argb;
    }

    /**
     * With name Atk, value 12 and bonus 3 the text is "Atk 12 +3"; a bonus of 0 or below gives
     * "Atk 12", and an empty name gives "12 +3".
     */
    private String text() {
        String text = name.isEmpty() ? "" + value : name + " " + value;
        return bonus > 0 ? text + " +" + bonus : text;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        paint.setColor(highlight ? 0xffffd100 : color);
        drawLine(canvas, view.getBounds(), text(), paint);
    }
}
