/*
 * Draws one text string per frame, moving it up and fading it, and reports itself finished after a
 * fixed number of frames.
 */
package app.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.graphics.Effect;
import engine.graphics.HAlign;
import engine.graphics.TextRenderer;
import engine.graphics.VAlign;

/** A number that rises from a point and fades out over a second or so. */
public class FloatingText extends Effect {

    private static final int FRAMES = 20;

    private final String text;
    private final int x, y;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public FloatingText(String text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
        paint.setTextSize(20);
        paint.setFakeBoldText(true);
    }

    @Override
    public boolean drawFrame(Canvas canvas) {
        paint.setColor(0xffffd100);
        // Alpha falls linearly with integer division: frame 0 gives 255, frame 10 gives
        // 255-127=128, and frame 19 gives 255-242=13.
        paint.setAlpha(255 - 255 * frame / FRAMES);
        // The text moves up 2 px a frame and is 38 px above y on the last frame; its right-bottom
        // corner sits on the point.
        TextRenderer.drawText(canvas, text, x, y - 2 * frame, HAlign.Right, VAlign.Bottom, paint);
        // The frame counts up after drawing, so frames 0 to 19 are drawn and the 20th call returns
        // true.
        return ++frame >= FRAMES;
    }
}
