/*
 * Answers whether a widget is really on screen and closes the topmost open window. Visibility is
 * judged by walking up the parent chain to its root screen. closeTop looks at the task overlay
 * first, then at the engine's list of open windows.
 */
package com.game.duel;

import java.util.List;

import engine.widget.Layer;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import game.ui.vip.ProgressPanel;

/** The open windows, seen as a stack: whether a widget is on screen, and closing the topmost. */
public class WindowManager {

    public static final WindowManager instance = new WindowManager();

    protected WindowManager() {
    }

    /** Whether the widget and what holds it are visible, up to an open window or screen. */
    public boolean isShowing(ImageView widget) {
        // Walks from the widget up to its root: a hidden widget or ancestor means false at once;
        // otherwise the root must be a visible Screen.
        ImageView at = widget;
        while (at.getParent() != null) {
            if (!at.isVisible()) {
                return false;
            }
            at = at.getParent();
        }
        // A root that is not a Screen, such as a widget never added to one, counts as not showing.
        return at instanceof Screen && at.isVisible();
    }

    /**
     * Closes the topmost open window; windows here close at once, animated or not. The task
     * overlay (game.ui.vip.ProgressPanel, a panel of the game view) is taken as the topmost while
     * it shows, as the card draw that closes it first takes it; closing it hides it.
     */
    public static void closeTop(boolean animate) {
        // The overlay is checked before the window list, so while it shows it is the only thing
        // this call hides.
        if (instance.isShowing(ProgressPanel.instance)) {
            ProgressPanel.instance.setVisible(false);
            return;
        }
        // Takes the last entry of Layer.openWindows as the topmost; with none open, nothing
        // happens.
        List<Screen> open = Layer.openWindows();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).close();
        }
    }
}
