/*
 * A static helper only; the private constructor prevents instances.
 */
package engine.widget;

/** Formats a span of time, in whole seconds rounded up, as H:MM:SS, or M:SS under an hour. */
public final class TimeFormat {

    private TimeFormat() {
    }

    public static String format(long millis) {
        // Negative spans count as 0 and any partial second rounds up, so 61,001 ms gives 62 s,
        // shown as 1:02.
        long seconds = (Math.max(0, millis) + 999) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }
}
