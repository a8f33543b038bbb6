/*
 * A Drawable subtype that adds nothing and draws nothing of its own.
 */
package engine.graphics;

/** A drawable under another name. */
public abstract class Icon extends Drawable {

    protected Icon() {
    }
}
