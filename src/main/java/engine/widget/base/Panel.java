/*
 * Adds nothing to Popup, which itself extends engine.widget.Panel.
 */
package engine.widget.base;

/** A frame around one widget under another name. */
public class Panel extends Popup {

    public Panel() {
        super();
    }
}
