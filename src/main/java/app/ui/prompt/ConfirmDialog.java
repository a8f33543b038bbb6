/*
 * Names MessageBox; create builds one and sets its message from text, passing null as setMessage's
 * first argument.
 */
package app.ui.prompt;

import engine.widget.MessageBox;

/** A message box under another name. */
public class ConfirmDialog extends MessageBox {

    public ConfirmDialog() {
        super();
    }

    public static ConfirmDialog create(String text) {
        ConfirmDialog box = new ConfirmDialog();
        box.setMessage(null, text);
        return box;
    }
}
