/*
 * Gives itself a padded frame background from a FrameStyle, and draws scaled about the centre of
 * its bounds.
 */
package engine.widget.base;

import android.graphics.Canvas;

import engine.widget.Panel;
import engine.widget.layout.Scale;
import engine.widget.style.FrameStyle;

/** A frame around the content of a tooltip: the frame style's box, padded. */
public class Popup extends Panel {

    private Scale scale = Scale.DEFAULT;

    public Popup() {
        setFrameStyle(FrameStyle.DEFAULT);
        setPadding(6);
    }

    public void setFrameStyle(FrameStyle style) {
        setBackground(style.background());
    }

    public void setStyle(FrameStyle style) {
        setFrameStyle(style);
    }

    public void setScale(Scale scale) {
        this.scale = scale;
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.save();
        // The scale is a percent about the centre, so 50 draws at half size around the same
        // midpoint. Save and restore keep the scaling out of later drawing, and the bounds
        // themselves stay unchanged.
        canvas.scale(scale.percent / 100f, scale.percent / 100f, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restore();
    }
}
