/*
 * A Screen subclass that adds nothing.
 */
package app.popup;

import engine.widget.Screen;

/** A window under another name. */
public class PopupDialog extends Screen {

    public PopupDialog() {
        super();
    }
}
