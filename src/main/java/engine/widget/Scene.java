/*
 * A Screen that adds nothing; its constructor only runs Screen's.
 */
package engine.widget;

/** A window under another name. */
public class Scene extends Screen {

    public Scene() {
        super();
    }
}
