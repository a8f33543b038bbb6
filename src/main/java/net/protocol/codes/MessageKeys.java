/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.protocol.codes;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class MessageKeys extends GlobalEvent {

    private MessageKeys(short code) {
        super(code);
    }
}
