/*
 * A single shared screen, created once and placed on the top layer when it is built.
 */
package com.game.duel;

import engine.widget.Layer;
import engine.widget.Screen;

/** The in-game popup window that a full-screen scene closes before it takes over. */
public final class Popup extends Screen {

    public static final Popup INSTANCE = new Popup();

    private Popup() {
        // The top layer puts it above ordinary screens.
        setLayer(Layer.top);
    }
}
