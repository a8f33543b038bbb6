/*
 * Gives the members of GameView a second type name, with only a private constructor.
 */
package com.game.duel;

/** The in-game main view under another name. */
public class SceneHost extends GameView {

    private SceneHost() {
    }
}
