/*
 * Two marker instances with no fields, told apart only by identity.
 */
package engine.widget.style;

/** Whether a screen fills the display or is a window centred on it (its content in a column). */
public final class ScreenStyle {

    public static final ScreenStyle FULL = new ScreenStyle(), WINDOWED = new ScreenStyle();

    private ScreenStyle() {
    }
}
