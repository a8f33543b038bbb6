package com.game.duel;

import java.util.List;

import engine.widget.Layer;
import engine.widget.Screen;
import engine.widget.image.ImageView;

/** The open windows, seen as a stack: whether a widget is on screen, and closing the topmost. */
public class WindowManager {

    public static final WindowManager instance = new WindowManager();

    protected WindowManager() {
    }

    /** Whether the widget and what holds it are visible, up to an open window or screen. */
    public boolean isShowing(ImageView widget) {
        ImageView at = widget;
        while (at.getParent() != null) {
            if (!at.isVisible()) {
                return false;
            }
            at = at.getParent();
        }
        return at instanceof Screen && at.isVisible();
    }

    /** Closes the topmost open window; windows here close at once, animated or not. */
    public static void closeTop(boolean animate) {
        List<Screen> open = Layer.openWindows();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).close();
        }
    }
}
