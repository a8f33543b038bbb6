/*
 * Its private constructor blocks outside creation; statics come from GameApp.
 */
package com.game.app;

/** The application singleton under another name. */
public class Client extends GameApp {

    private Client() {
    }
}
