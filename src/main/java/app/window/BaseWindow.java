/*
 * Its one constructor only calls Screen's; nothing else is added.
 */
package app.window;

import engine.widget.Screen;

/** A window under another name. */
public class BaseWindow extends Screen {

    public BaseWindow() {
        super();
    }
}
