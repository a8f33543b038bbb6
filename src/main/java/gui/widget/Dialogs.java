/*
 * Built only through the message box's no-argument constructor.
 */
package gui.widget;

import engine.widget.MessageBox;

/** A message box under another name. */
public class Dialogs extends MessageBox {

    public Dialogs() {
        super();
    }
}
