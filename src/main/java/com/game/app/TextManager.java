/*
 * Gives the members of GameApp a second type name, with only a private constructor.
 */
package com.game.app;

/** The application singleton under another name (strings by id). */
public class TextManager extends GameApp {

    private TextManager() {
    }
}
