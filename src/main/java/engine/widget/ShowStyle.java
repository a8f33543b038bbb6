/*
 * Extends Layer; the private constructor keeps it from being instantiated.
 */
package engine.widget;

/** The window layers under another name. */
public class ShowStyle extends Layer {

    private ShowStyle() {
    }
}
