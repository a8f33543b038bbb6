/*
 * Nothing creates a Gravity: the constructor is private and the class never calls it.
 */
package engine.widget;

/** The window layers under another name. */
public class Gravity extends Layer {

    private Gravity() {
    }
}
