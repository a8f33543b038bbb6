/*
 * Adds nothing to Screen; the constructor only calls Screen's no-argument constructor.
 */
package engine.ui;

import engine.widget.Screen;

/** A window under another name. */
public class PopupMenu extends Screen {

    public PopupMenu() {
        super();
    }
}
