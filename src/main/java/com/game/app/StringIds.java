/*
 * Gives the members of ResourceIds a second type name, with only a private constructor.
 */
package com.game.app;

/** The string ids under another name. */
public class StringIds extends ResourceIds {

    private StringIds() {
    }
}
