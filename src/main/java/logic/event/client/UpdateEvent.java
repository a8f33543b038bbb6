/*
 * The private constructor allows no instance outside this class, and it passes the code to
 * GlobalEvent.
 */
package logic.event.client;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class UpdateEvent extends GlobalEvent {

    private UpdateEvent(short code) {
        super(code);
    }
}
