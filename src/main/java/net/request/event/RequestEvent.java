/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.request.event;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class RequestEvent extends GlobalEvent {

    private RequestEvent(short code) {
        super(code);
    }
}
