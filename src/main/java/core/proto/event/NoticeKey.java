/*
 * GlobalEvent under another name; the private constructor just passes the code along.
 */
package core.proto.event;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class NoticeKey extends GlobalEvent {

    private NoticeKey(short code) {
        super(code);
    }
}
