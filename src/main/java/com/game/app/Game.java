/*
 * Only a private constructor, so callers reach GameApp's shared instance instead.
 */
package com.game.app;

/** The application singleton under another name. */
public class Game extends GameApp {

    private Game() {
    }
}
