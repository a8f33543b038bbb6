/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package net.msg.key;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class StatusKey extends GlobalEvent {

    private StatusKey(short code) {
        super(code);
    }
}
