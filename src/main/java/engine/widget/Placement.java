/*
 * A Layer that adds nothing; its private constructor stops outside code creating instances.
 */
package engine.widget;

/** The window layers under another name. */
public class Placement extends Layer {

    private Placement() {
    }
}
