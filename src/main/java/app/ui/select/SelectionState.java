/*
 * One static flag, false at start, shared by all its readers and writers.
 */
package app.ui.select;

/** Whether a selection is under way. */
public final class SelectionState {

    public static boolean active;

    private SelectionState() {
    }
}
