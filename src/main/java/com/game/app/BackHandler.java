/*
 * Reads the open windows once and decides from that list; exitAction, when set, runs with a null
 * context before the activity finishes.
 */
package com.game.app;

import java.util.List;

import engine.widget.Layer;
import engine.widget.Screen;
import engine.widget.Toast;

/**
 * The back key: closes the top window, passing over a toast (it closes by itself) when a window is
 * under it; with none open, leaves the game.
 */
public final class BackHandler {

    private BackHandler() {
    }

    public static void onBack() {
        List<Screen> windows = Layer.openWindows();
        // With a window and a toast open, the toast is dropped and the window closes; with only a
        // toast open, the toast itself closes.
        if (windows.stream().anyMatch(window -> !(window instanceof Toast))) {
            windows.removeIf(window -> window instanceof Toast);
        }
        if (!windows.isEmpty()) {
            // dismiss first: what the window does when the user leaves it (a box's cancel)
            Screen top = windows.get(windows.size() - 1);
            top.dismiss();
            top.close();
            return;
        }
        if (GameApp.exitAction != null) {
            GameApp.exitAction.perform(null);
        }
        GameApp.getInstance().quit();
    }
}
