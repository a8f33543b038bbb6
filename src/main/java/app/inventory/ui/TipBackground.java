/*
 * A tooltip graphic: a filled rounded box with a text block drawn on top, sized from the text.
 */
package app.inventory.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import app.ui.graphics.TextBlock;
import engine.graphics.Graphic;
import engine.widget.image.ImageView;

public final class TipBackground extends Graphic {
    private Paint bgPaint = new Paint();
    private TextBlock tipText;

    public TipBackground(String str) {
        this.tipText = new TextBlock(str);
        // Adds 10 to each dimension, leaving 5 on each side; text 100 by 20 gives a 110 by 30
        // graphic.
        this.width = this.tipText.textWidth() + 10;
        this.height = this.tipText.textHeight() + 10;
    }

    @Override
    public final void draw(Canvas canvas, ImageView view) {
        Rect bounds = view.getBounds();
        this.bgPaint.setColor(-1291845632);
        this.bgPaint.setStyle(Paint.Style.FILL);
        // The box reaches 5 past the view bounds on every side, with corner radius 4, and is drawn
        // before the text so the text stays on top.
        canvas.drawRoundRect(new RectF(bounds.left - 5, bounds.top - 5, bounds.right + 5, bounds.bottom + 5), 4.0f, 4.0f, this.bgPaint);
        if (this.tipText != null) {
            this.tipText.draw(canvas, view);
        }
    }
}
