/*
 * Nothing creates this Layer: the constructor is private and the class never calls it.
 */
package engine.ui;

/** The window layers under another name. */
public class Layer extends engine.widget.Layer {

    private Layer() {
    }
}
