/*
 * Posts one Runnable to a main-thread Handler and reposts it from within itself while repeating.
 * start clears any pending tick first, so calling it twice never doubles the schedule. The running
 * flag makes a tick that is already dequeued do nothing after stop.
 */
package engine.time;

import android.os.Handler;
import android.os.Looper;

import engine.event.action.Action;

/** Runs an Action on the main thread after a period, and again every period while repeating. */
public class RepeatTimer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int periodMs;
    private final Action action;
    private final boolean repeat;
    private final Runnable tick = this::fire;
    private boolean running;

    public RepeatTimer(int periodMs, Action action, boolean repeat) {
        this.periodMs = periodMs;
        this.action = action;
        this.repeat = repeat;
    }

    public void start() {
        stop();
        running = true;
        main.postDelayed(tick, periodMs);
    }

    public void stop() {
        running = false;
        main.removeCallbacks(tick);
    }

    private void fire() {
        if (!running) {
            return;
        }
        // The tick is reposted before the action runs, so an action that calls stop cancels the
        // next tick. A one-shot clears running first, so its action can call start again.
        if (repeat) {
            main.postDelayed(tick, periodMs);
        } else {
            running = false;
        }
        action.perform(null);
    }
}
