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
        setPadding(4 * level);
    }

    /** Empties the window: what onInit built goes, and is built again on the next show. */
    public void reset() {
        clearCache();
    }
}
