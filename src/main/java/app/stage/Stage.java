/*
 * A Display subclass that adds nothing.
 */
package app.stage;

import engine.core.display.Display;

/** The display under another name. */
public class Stage extends Display {

    private Stage() {
    }
}
