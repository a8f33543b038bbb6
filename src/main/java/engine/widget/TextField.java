/*
 * One static field names the focused TextField for the whole program, and a tap or focus() claims
 * it. type and deleteLast edit the text and run the change Action. Drawing fills the bounds dark
 * and outlines them in a colour that shows focus. The hint replaces an empty text while the field
 * lacks focus.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.event.context.ActionContext;

/**
 * A one-line text input. A tap gives it the focus; typed text then reaches the focused field,
 * up to its maximum length, digits only where it is numeric.
 */
public class TextField extends Label {

    /**
     * Shared by every field: focusing one takes focus from the previous one, and nothing here
     * clears it.
     */
    private static TextField focused;

    private int maxLength = Integer.MAX_VALUE;
    private boolean numeric;
    private String hint;
    private final Paint box = new Paint();

    public TextField(String text) {
        this(text, DEFAULT_SIZE);
    }

    /** A field showing the hint while it is empty; multiLine wraps the text. */
    public TextField(String hint, String text, int fontSize, boolean multiLine) {
        this(text, fontSize);
        this.hint = hint;
        if (multiLine) {
            wrapText();
        }
    }

    public TextField(String text, int fontSize) {
        super(text, DEFAULT_COLOR, fontSize);
        setSingleLine();
        setPadding(4);
        // Room for one line plus the padding of 4 above and below.
        setMinSize(60, getLineHeight() + 8);
        enableInput();
    }

    /** The field typed text goes to, or null. */
    public static TextField getFocused() {
        return focused;
    }

    public void setMaxLength(int maxLength) {
        // Zero or a negative length means no limit.
        this.maxLength = maxLength > 0 ? maxLength : Integer.MAX_VALUE;
    }

    public void setNumeric() {
        numeric = true;
    }

    public void showBorder() {
        box.setColor(0xffd8e4f8);
    }

    public void focus() {
        focused = this;
    }

    /** Adds typed characters to the text, as far as the field takes them. */
    public void type(String chars) {
        StringBuilder text = new StringBuilder(getText());
        for (char c : chars.toCharArray()) {
            // Each character is checked on its own, so a rejected one is skipped and later ones
            // can still get in. With a limit of 3, numeric on, text "12" and input "a34", the
            // result is "123".
            if (text.length() < maxLength && (!numeric || Character.isDigit(c))) {
                text.append(c);
            }
        }
        setText(text.toString());
        changed(null);
    }

    /** Removes the last character. */
    public void deleteLast() {
        String text = getText();
        if (!text.isEmpty()) {
            setText(text.substring(0, text.length() - 1));
            changed(null);
        }
    }

    @Override
    public void tap(ActionContext context) {
        focus();
        super.tap(context);
    }

    @Override
    protected String shownText() {
        return getText().isEmpty() && hint != null && focused != this ? hint : super.shownText();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.setStyle(Paint.Style.FILL);
        // Between draws, the paint's colour holds the border colour from showBorder. It is saved
        // before the fill and put back at the end, and a saved 0 falls back to grey.
        int color = box.getColor();
        box.setColor(0xff202020);
        canvas.drawRect(bounds, box);
        box.setStyle(Paint.Style.STROKE);
        box.setColor(focused == this ? 0xffffd100 : color == 0 ? 0xff808080 : color);
        canvas.drawRect(bounds, box);
        box.setColor(color);
        super.onDraw(canvas);
    }
}
