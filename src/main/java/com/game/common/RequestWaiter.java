/*
 * Gives the members of RequestTracker a second type name, with only a private constructor.
 */
package com.game.common;

import com.game.duel.RequestTracker;

/** The request tracker and its waiting mask under another name. */
public class RequestWaiter extends RequestTracker {

    private RequestWaiter() {
    }
}
