/*
 * Cannot be created from outside; its statics resolve to GameApp's.
 */
package com.game.app;

/** The application singleton under another name. */
public class GameClient extends GameApp {

    private GameClient() {
    }
}
