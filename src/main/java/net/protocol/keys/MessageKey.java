/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.protocol.keys;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class MessageKey extends GlobalEvent {

    private MessageKey(short code) {
        super(code);
    }
}
