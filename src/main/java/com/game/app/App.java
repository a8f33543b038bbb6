/*
 * Private constructor: callers use GameApp.getInstance for the single game object.
 */
package com.game.app;

/** The application singleton under another name. */
public class App extends GameApp {

    private App() {
    }
}
