/*
 * Chooses the background at every draw. With images set, it swaps in the disabled, pressed or
 * normal drawable before Label draws. With no images and no background, it paints a rounded box
 * whose fill shows the state. The text offsets only enlarge the measured content size.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;

/**
 * A label that takes taps, with a background for each state (normal, pressed, disabled). A
 * button given no images draws a plain box whose colour tells the states apart.
 */
public class Button extends Label {

    private static final int NORMAL_FILL = 0xff3a5a8c, PRESSED_FILL = 0xff6a8fcc, DISABLED_FILL = 0xff555555;
    private static final int BORDER = 0xffd8e4f8;

    private Drawable normal, pressedImage, disabled;
    private int textOffsetX, textOffsetY;

    public Button() {
        this("");
    }

    public Button(String text) {
        this(text, DEFAULT_COLOR, DEFAULT_SIZE);
    }

    public Button(String text, int color, int fontSize) {
        super(text, color, fontSize);
        centerText();
        setPadding(8, 4);
        enableInput();
    }

    public void setImages(Drawable normal, Drawable pressed, Drawable disabled) {
        this.normal = normal;
        this.pressedImage = pressed;
        this.disabled = disabled;
        // The normal image shows at once; draw picks the other two later.
        setBackground(normal);
    }

    public void setStateBackgrounds(Drawable normal, Drawable pressed, Drawable disabled) {
        setImages(normal, pressed, disabled);
    }

    public void setTextures(Drawable normal, Drawable pressed, Drawable disabled) {
        setImages(normal, pressed, disabled);
    }

    public void setTextOffset(int x, int y) {
        textOffsetX = x;
        textOffsetY = y;
    }

    /** A badge drawn over the button for its state; null clears it. */
    public void setState(Drawable badge) {
        setForeground(badge);
    }

    public void setButtonPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical);
    }

    @Override
    protected void draw(Canvas canvas) {
        if (normal != null) {
            // Disabled wins over pressed, and a missing disabled or pressed image falls back to
            // normal. For example, a disabled button given only a normal image still draws normal.
            Drawable state = !isEnabled() && disabled != null ? disabled
                    : isPressed() && pressedImage != null ? pressedImage : normal;
            // Set before super.draw so that the background drawn in this frame matches the current
            // state.
            setBackground(state);
        } else if (getBackground() == null) {
            drawPlainBox(canvas);
        }
        super.draw(canvas);
    }

    /** The text offset is room kept around the text, on each side. */
    @Override
    protected int contentWidth() {
        // Example: text 100 wide with an x offset of 5 measures 110.
        return super.contentWidth() + 2 * textOffsetX;
    }

    @Override
    protected int contentHeight() {
        return super.contentHeight() + 2 * textOffsetY;
    }

    private void drawPlainBox(Canvas canvas) {
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Disabled takes precedence, and selected is drawn like pressed, so a selected button
        // stays highlighted.
        box.setColor(!isEnabled() ? DISABLED_FILL : isPressed() || isSelected() ? PRESSED_FILL : NORMAL_FILL);
        RectF rect = new RectF(bounds);
        // The fill and then a 2-pixel border share one rectangle with 6-pixel corners. The stroke
        // straddles the edge, so half of its width falls outside the bounds.
        canvas.drawRoundRect(rect, 6, 6, box);
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(2);
        box.setColor(BORDER);
        canvas.drawRoundRect(rect, 6, 6, box);
    }
}
