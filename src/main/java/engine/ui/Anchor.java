/*
 * Nothing creates an Anchor: the constructor is private and the class never calls it.
 */
package engine.ui;

import engine.widget.Layer;

/** The window layers under another name. */
public class Anchor extends Layer {

    private Anchor() {
    }
}
