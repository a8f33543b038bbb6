/*
 * Nothing creates a Depth: the constructor is private and the class never calls it.
 */
package engine.widget;

/** The window layers under another name. */
public class Depth extends Layer {

    private Depth() {
    }
}
