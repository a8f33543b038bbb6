/*
 * Extends Layer; its private constructor means it can never be instantiated.
 */
package engine.widget;

/** The window layers under another name. */
public class TitlePosition extends Layer {

    private TitlePosition() {
    }
}
