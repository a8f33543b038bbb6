/*
 * Adds nothing to Screen; the constructor only calls its no-argument one.
 */
package engine.widget;

/** A window under another name. */
public class DialogWindow extends Screen {

    public DialogWindow() {
        super();
    }
}
