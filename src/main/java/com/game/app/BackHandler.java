package com.game.app;

import java.util.List;

import engine.widget.Layer;
import engine.widget.Screen;

/** The back key: closes the top window; with none open, leaves the game. */
public final class BackHandler {

    private BackHandler() {
    }

    public static void onBack() {
        List<Screen> windows = Layer.openWindows();
        if (!windows.isEmpty()) {
            windows.get(windows.size() - 1).close();
            return;
        }
        if (GameApp.exitAction != null) {
            GameApp.exitAction.perform(null);
        }
        GameApp.getInstance().quit();
    }
}
