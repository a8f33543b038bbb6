/*
 * Chooses a bitmap by the widget's state and paints it into the widget's bounds in one of four
 * ways. A drawable with one bitmap always draws it. With two, bitmapFor picks the pressed one when
 * the widget is pressed or selected. Nothing is drawn when the chosen bitmap is null. The reported
 * size is the normal bitmap's, or the pressed one's when normal is null, and falls back to
 * Drawable's rules when both are null. One filtering Paint serves every mode, so setAlpha affects
 * them all.
 */
package engine.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * Draws a bitmap into the widget. Modes: 0 at its own size placed by the alignment, 1 stretched
 * over the bounds, 2 tiled, 3 centred. The two-bitmap form draws the second bitmap while the widget
 * is pressed, checked or selected, the first otherwise (either may be null).
 */
public class ImageDrawable extends Drawable {

    public static final byte PLAIN = 0, STRETCH = 1, TILE = 2, CENTER = 3;

    private final Bitmap normal;
    private final Bitmap pressed;
    private byte mode;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageDrawable(Bitmap bitmap, byte mode) {
        this.normal = bitmap;
        this.pressed = null;
        this.mode = mode;
    }

    public ImageDrawable(Bitmap normal, Bitmap pressed) {
        this.normal = normal;
        this.pressed = pressed;
        // The two-bitmap form starts stretched; setMode can change that.
        this.mode = STRETCH;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setFillMode(byte mode) {
        setMode(mode);
    }

    public void setScaleMode(byte mode) {
        setMode(mode);
    }

    public void setAlpha(byte alpha) {
        // The mask turns the signed byte back into 0 to 255; (byte) 200 is stored as -56 and gives
        // 200 again.
        paint.setAlpha(alpha & 0xff);
    }

    private Bitmap any() {
        return normal != null ? normal : pressed;
    }

    @Override
    public int getWidth() {
        return any() != null ? any().getWidth() : super.getWidth();
    }

    @Override
    public int getHeight() {
        return any() != null ? any().getHeight() : super.getHeight();
    }

    /** The bitmap shown for the widget's state, or null. */
    public Bitmap bitmapFor(ImageView view) {
        // A null view counts as not pressed, so the normal bitmap is chosen.
        boolean down = view != null && (view.isPressed() || view.isSelected());
        return down ? pressed : normal;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // With no pressed bitmap, the state is never checked and the normal bitmap is always
        // drawn.
        Bitmap bitmap = pressed == null ? normal : bitmapFor(view);
        if (bitmap == null) {
            return;
        }
        Rect bounds = view.getBounds();
        switch (mode) {
            case STRETCH:
                canvas.drawBitmap(bitmap, null, bounds, paint);
                break;
            case TILE:
                // Drawing with a copy keeps the shader off the shared paint but keeps its alpha
                // and filtering.
                Paint tile = new Paint(paint);
                tile.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.save();
                // Translating starts the tile pattern at the widget's top left corner instead of
                // the canvas origin; restore undoes it.
                canvas.translate(bounds.left, bounds.top);
                canvas.drawRect(0, 0, bounds.width(), bounds.height(), tile);
                canvas.restore();
                break;
            case CENTER:
                // Ignores the alignment. For example, a bounds centre of 50 and a bitmap 30 wide
                // give a left edge of 35.
                int left = bounds.centerX() - bitmap.getWidth() / 2;
                int top = bounds.centerY() - bitmap.getHeight() / 2;
                canvas.drawBitmap(bitmap, left, top, paint);
                break;
            default:
                // PLAIN and any unknown mode value draw at natural size, placed by the alignment.
                // A bitmap larger than the bounds overhangs; for example, Center with room 100 and
                // a width of 120 starts at -10.
                Rect at = place(bounds, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmap, at.left, at.top, paint);
        }
    }
}
