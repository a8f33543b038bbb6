/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.event.reply;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class ReplyEvent extends GlobalEvent {

    private ReplyEvent(short code) {
        super(code);
    }
}
