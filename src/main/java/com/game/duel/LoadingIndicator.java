/*
 * Gives the members of RequestTracker a second type name, with only a private constructor.
 */
package com.game.duel;

/** The request tracker and its waiting mask under another name. */
public class LoadingIndicator extends RequestTracker {

    private LoadingIndicator() {
    }
}
