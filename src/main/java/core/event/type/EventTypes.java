/*
 * Renames GlobalEvent; the private constructor only forwards the code upward.
 */
package core.event.type;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class EventTypes extends GlobalEvent {

    private EventTypes(short code) {
        super(code);
    }
}
