/*
 * Three fixed instances cover each combination of the width and height flags that fills at least
 * one side; the private constructor allows no others.
 */
package engine.ui.style;

/** Which of the parent's sides a panel fills. */
public final class Fit {

    public static final Fit WIDTH = new Fit(true, false), HEIGHT = new Fit(false, true), EXPAND = new Fit(true, true);

    public final boolean width, height;

    private Fit(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }
}
