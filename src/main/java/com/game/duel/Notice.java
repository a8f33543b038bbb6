/*
 * Gives Toast a second type name, with only a private constructor.
 */
package com.game.duel;

import engine.widget.Toast;

/** A toast under another name. */
public class Notice extends Toast {

    private Notice() {
        super("");
    }
}
