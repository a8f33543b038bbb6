/*
 * Holds a countdown in one of two forms: an absolute deadline on the uptime clock while it runs,
 * and the milliseconds left while it is stopped. setRunning converts between the two. A Runnable
 * posted every 50 ms redraws from whichever form applies until the deadline passes. In plain
 * number mode the same tick redraws once and then stops.
 */
package engine.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Label;
import engine.widget.TimeFormat;

/**
 * A label showing a number after an optional prefix. A time set with setTime counts down to zero
 * on the main looper, shown as M:SS, and then runs the finish Action. It is running while it counts.
 */
public class NumberLabel extends Label {

    private static final long TICK_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so that removeCallbacks can cancel it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };
    private String label = "";
    /**
     * shown holds the plain number. deadline counts only while running, and remaining only while
     * stopped or finished.
     */
    private long shown, deadline, remaining;
    private boolean countdown, running;
    private Action onFinish;

    public NumberLabel() {
        this((byte) 0);
    }

    /** Mode 0 is the only one: a number, or a countdown once a time is set. */
    public NumberLabel(byte mode) {
        showValue();
    }

    /** Shows the value. */
    public void setValue(long value) {
        countdown = false;
        shown = value;
        // Cancels any pending countdown tick before the value is shown.
        setRunning(false);
        showValue();
    }

    /** Counts down the given milliseconds. */
    public void setTime(long millis) {
        countdown = true;
        remaining = millis;
        // Set here as well as in setRunning, because a label that is already running keeps this
        // deadline instead of working it out again.
        deadline = SystemClock.uptimeMillis() + millis;
        showValue();
        // A time of zero or less is shown but does not start the count.
        if (millis > 0) {
            setRunning(true);
        }
    }

    public void setSeconds(long seconds) {
        setTime(seconds * 1000);
    }

    public void setRemaining(long millis) {
        setTime(millis);
    }

    /** The text shown before the number. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        showValue();
    }

    /** Starts or stops the count; a stopped countdown keeps the time it had left. */
    public void setRunning(boolean running) {
        long now = SystemClock.uptimeMillis();
        // Example: a count of 90000 ms paused 30 s later leaves remaining at 60000, and resuming
        // at time T sets the deadline to T + 60000. A call that does not change the state converts
        // neither way.
        if (countdown && running && !this.running) {
            deadline = now + remaining;
        } else if (countdown && !running && this.running) {
            remaining = Math.max(0, deadline - now);
        }
        this.running = running;
        // Removing the tick first keeps exactly one tick pending, however often this is called.
        handler.removeCallbacks(tick);
        if (running) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setOnFinish(Action action) {
        onFinish = action;
    }

    private void step() {
        if (!running) {
            return;
        }
        if (countdown) {
            // When the deadline is reached, the label shows zero before onFinish runs, and no
            // further tick is posted.
            if (SystemClock.uptimeMillis() >= deadline) {
                running = false;
                remaining = 0;
                showValue();
                if (onFinish != null) {
                    onFinish.perform(new ActionContext());
                }
                return;
            }
        } else {
            // Outside countdown mode one redraw is enough, so the tick stops itself.
            running = false;
        }
        showValue();
        if (running) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void showValue() {
        // While running, the time left is read from the clock on every call, so each tick shows
        // the current value.
        setText(label + (countdown ? TimeFormat.format(running ? deadline - SystemClock.uptimeMillis() : remaining) : String.valueOf(shown)));
    }
}
