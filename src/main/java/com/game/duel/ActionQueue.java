/*
 * Collects action codes in a singleton list and later sends them to the server as empty-bodied
 * packets, one per code. Callers add codes in order and then commit; clear drops the queue without
 * sending anything.
 */
package com.game.duel;

import com.game.app.GameApp;

import engine.core.net.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * The battle actions the player queues, sent together on commit. An action code is the request
 * the server runs for it, so each queued code goes out as a request of that code.
 */
public class ActionQueue {

    public static final ActionQueue instance = new ActionQueue();

    /**
     * Queued codes in the order they were added; duplicates stay, and each one is sent.
     */
    private final List<Short> codes = new ArrayList<>();

    private ActionQueue() {
    }

    public void clear() {
        codes.clear();
    }

    public void add(short actionCode) {
        codes.add(actionCode);
    }

    /** Sends the queued actions, in order, and empties the queue. */
    public void commit() {
        for (short code : codes) {
            // Each code is used as the packet's opcode, so adding 3 then 3 then 7 sends three
            // packets, in that order.
            GameApp.getInstance().getConnection().send(Packet.create(code));
        }
        // Emptied only after every send, so a commit on an empty queue sends nothing and leaves it
        // empty.
        codes.clear();
    }
}
