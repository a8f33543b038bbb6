/*
 * The private constructor allows no instance to be created outside this class.
 */
package gui.event.screen;

import engine.core.display.Display;

/** The display under another name. */
public class ScreenManager extends Display {

    private ScreenManager() {
    }
}
