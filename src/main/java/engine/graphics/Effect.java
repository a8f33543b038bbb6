package engine.graphics;

import android.graphics.Canvas;

/** A short-lived effect drawn over a screen, frame by frame, until it is over. */
public abstract class Effect {

    /** Draws the next frame; true once the effect is over and can be dropped. */
    public abstract boolean drawFrame(Canvas canvas);
}
