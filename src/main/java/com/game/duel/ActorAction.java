/*
 * An action bound to one CallbackActor that reruns its onRun only while it is open.
 */
package com.game.duel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Refreshes a callback window (its onRun) when an event it listens for arrives while it is open. */
public class ActorAction implements Action {

    private final CallbackActor owner;

    public ActorAction(CallbackActor owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        if (owner.isOpen()) {
            owner.onRun();
        }
        // The event is consumed even when the window is closed, so no other handler gets it.
        context.consume();
    }
}
