/*
 * Renames the request tracker; the private constructor means no other class can create one.
 */
package com.game.ui;

import com.game.duel.RequestTracker;

/** The request tracker and its waiting mask under another name. */
public class LoadingMask extends RequestTracker {

    private LoadingMask() {
    }
}
