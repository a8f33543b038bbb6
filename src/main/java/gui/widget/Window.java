/*
 * Built only through the screen's no-argument constructor.
 */
package gui.widget;

import engine.widget.Screen;

/** A window under another name. */
public class Window extends Screen {

    public Window() {
        super();
    }
}
