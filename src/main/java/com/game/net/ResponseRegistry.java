package com.game.net;

import com.game.duel.RequestTracker;

/** The request tracker and its waiting mask under another name. */
public class ResponseRegistry extends RequestTracker {

    private ResponseRegistry() {
    }
}
