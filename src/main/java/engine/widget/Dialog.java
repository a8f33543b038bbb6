/*
 * Adds nothing to MessageBox; the constructor only calls its no-argument one.
 */
package engine.widget;

/** A message box under another name. */
public class Dialog extends MessageBox {

    public Dialog() {
        super();
    }
}
