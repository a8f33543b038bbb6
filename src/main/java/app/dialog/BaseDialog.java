/*
 * A LayeredWindow made modal in its constructor, so subclasses start modal without setting it.
 */
package app.dialog;

import client.dialog.LayeredWindow;

/** A framed modal window under another name. */
public class BaseDialog extends LayeredWindow {

    public BaseDialog() {
        setModal(true);
    }
}
