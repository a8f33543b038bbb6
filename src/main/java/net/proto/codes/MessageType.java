/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.proto.codes;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class MessageType extends GlobalEvent {

    private MessageType(short code) {
        super(code);
    }
}
