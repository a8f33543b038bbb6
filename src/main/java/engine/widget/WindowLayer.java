/*
 * Extends Layer; a private constructor leaves it with no instances.
 */
package engine.widget;

/** The window layers under another name. */
public class WindowLayer extends Layer {

    private WindowLayer() {
    }
}
