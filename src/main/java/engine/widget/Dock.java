/*
 * Nothing creates a Dock: the constructor is private and the class never calls it.
 */
package engine.widget;

/** The window layers under another name. */
public class Dock extends Layer {

    private Dock() {
    }
}
