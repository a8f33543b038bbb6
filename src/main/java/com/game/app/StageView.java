/*
 * Renders the game on Android and turns raw touches into widget gestures. Each draw paints black,
 * has Screen draw everything, then schedules the next frame, so the picture refreshes on a timer
 * even with no input. A touch picks its target once, at ACTION_DOWN, and keeps it through every
 * move and the release; the fields below carry that gesture's state between calls. Moving past
 * TAP_SLOP makes the gesture a drag for good, which either scrolls the target or, for a draggable
 * widget, ends in a drop on whatever lies under the release point.
 */
package com.game.app;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import engine.core.display.Display;
import engine.event.action.Action;
import engine.event.action.drop.DropContext;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import ui.event.core.input.TouchEvent;

/**
 * The game's view: draws the current screen and the windows open above it, and hands each touch
 * to the topmost widget under the finger that takes input. A finger that moves further than a
 * few pixels drags (a list scrolls) instead of tapping; a draggable widget let go over another is
 * dropped on it.
 */
public class StageView extends View {

    /**
     * Pixels the finger may stray from the down point on either axis and still tap: 12 pixels away
     * is a tap, 13 makes a drag.
     */
    private static final int TAP_SLOP = 12;
    /**
     * Delay before each frame asks for the next one, so about 20 redraws a second.
     */
    private static final int FRAME_MS = 50;

    /**
     * Widget chosen at ACTION_DOWN that gets the rest of the gesture; null when nothing there
     * takes input, and reset to null on release.
     */
    private ImageView target;
    private int downX, downY, lastX, lastY;
    private boolean dragging;

    public StageView(Context context) {
        super(context);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the engine's idea of the screen size in step with the view, before layout and hit
        // testing use it.
        Display.getInstance().setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xff000000);
        Screen.drawAll(canvas);
        // Each draw books the next, which keeps drawing going for as long as the view draws.
        postInvalidateDelayed(FRAME_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target = Screen.touchTarget(x, y);
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                if (target != null) {
                    target.touchDown(new TouchEvent(x, y));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, and dragging is only cleared at the
                // next ACTION_DOWN, so coming back within the slop does not undo a drag.
                if (Math.abs(x - downX) > TAP_SLOP || Math.abs(y - downY) > TAP_SLOP) {
                    dragging = true;
                }
                // Only non-draggable widgets get scrolled, by the step since the last event; a
                // draggable one stays put here and is handled as a drop on release.
                if (target != null && dragging && !target.isDraggable()) {
                    target.drag(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (target != null) {
                    // A tap needs no drag, a real ACTION_UP rather than a cancel, and the release
                    // still inside the target's bounds.
                    boolean tap = !dragging && event.getActionMasked() == MotionEvent.ACTION_UP
                            && target.getBounds().contains(x, y);
                    ImageView done = target;
                    target = null;
                    done.touchUp(new TouchEvent(x, y), tap);
                    // A cancel after a drag still drops a draggable widget, since this branch does
                    // not check which action ended the gesture.
                    if (dragging && done.isDraggable()) {
                        drop(done, x, y);
                    }
                }
                break;
        }
        invalidate();
        // Returning true claims the gesture, so Android keeps sending this view its moves and
        // release.
        return true;
    }

    /** A draggable widget let go over another: that one's drop handler (event type 1) gets it. */
    private static void drop(ImageView source, int x, int y) {
        // Looks up the widget under the release point; nothing there, or the dragged widget
        // itself, means no drop.
        ImageView under = Screen.touchTarget(x, y);
        Action onDrop = under == null || under == source ? null : under.getHandler((short) 1);
        if (onDrop != null) {
            onDrop.perform(new DropContext(source));
        }
    }
}
