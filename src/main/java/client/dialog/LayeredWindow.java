/*
 * Subclasses pick a level through the constructor; the no-argument form uses level 2.
 */
package client.dialog;

import engine.widget.Screen;
import engine.widget.style.FrameStyle;

/**
 * A framed window opened on a layer, the base of the game's dialogs and panels. Its level sets
 * how far its content sits inside the frame (4 px a level).
 */
public class LayeredWindow extends Screen {

    public LayeredWindow() {
        this(2);
    }

    public LayeredWindow(int level) {
        setFrameStyle(FrameStyle.DEFAULT);
        // Padding is four times the level: level 2 gives 8, level 0 gives none.
        setPadding(4 * level);
    }

    /** A window keeps its frame: the frame is the window, not a fill that can be hidden. */
    @Override
    public void hideBackground() {
    }

    /** Empties the window: what onInit built goes, and is built again on the next show. */
    public void reset() {
        clearCache();
    }
}
