/*
 * FADE is the only instance and carries no data, so it offers nothing but its identity.
 */
package engine.ui.style;

/** How a screen comes on: FADE brings it in from transparent. */
public final class Transition {

    public static final Transition FADE = new Transition();

    private Transition() {
    }
}
