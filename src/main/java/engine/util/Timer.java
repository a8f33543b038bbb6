/*
 * Adds nothing to RepeatTimer; the period, action and repeat flag go straight to its constructor.
 */
package engine.util;

import engine.time.RepeatTimer;

import engine.event.action.Action;

/** A timer under another name. */
public class Timer extends RepeatTimer {

    public Timer(int periodMs, Action action, boolean repeat) {
        super(periodMs, action, repeat);
    }
}
