/*
 * Another name for GlobalEvent; its private constructor passes the code on.
 */
package core.event.types;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class ItemEvents extends GlobalEvent {

    private ItemEvents(short code) {
        super(code);
    }
}
