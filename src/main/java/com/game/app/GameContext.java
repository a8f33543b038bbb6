/*
 * Adds no members; the private constructor keeps it from being created outside.
 */
package com.game.app;

/** The application singleton under another name. */
public class GameContext extends GameApp {

    private GameContext() {
    }
}
