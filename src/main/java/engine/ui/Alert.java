/*
 * Adds nothing to MessageBox; the constructor only calls its no-argument constructor.
 */
package engine.ui;

import engine.widget.MessageBox;

/** A message box under another name. */
public class Alert extends MessageBox {

    public Alert() {
        super();
    }
}
