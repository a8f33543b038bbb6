/*
 * Nothing creates a DialogLayer: the constructor is private and the class never calls it.
 */
package engine.widget;

/** The window layers under another name. */
public class DialogLayer extends Layer {

    private DialogLayer() {
    }
}
