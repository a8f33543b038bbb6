/*
 * A GlobalEvent subclass whose private constructor forwards a short code.
 */
package platform.event.type;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class SystemEvent extends GlobalEvent {

    private SystemEvent(short code) {
        super(code);
    }
}
