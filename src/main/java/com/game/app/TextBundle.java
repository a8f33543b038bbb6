/*
 * Gives the members of GameApp a second type name, with only a private constructor.
 */
package com.game.app;

/** The application singleton under another name. */
public class TextBundle extends GameApp {

    private TextBundle() {
    }
}
