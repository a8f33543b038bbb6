/*
 * A Screen with no additions; constructing one runs only Screen's constructor.
 */
package engine.widget;

/** A window under another name. */
public class Popup extends Screen {

    public Popup() {
        super();
    }
}
