/*
 * A GlobalEvent subtype that adds nothing; its private constructor lets no other class create one.
 */
package engine.core.action.key;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class EventKey extends GlobalEvent {

    private EventKey(short code) {
        super(code);
    }
}
