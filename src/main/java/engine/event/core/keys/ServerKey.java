/*
 * A GlobalEvent subtype that adds nothing; its private constructor lets no other class create one.
 */
package engine.event.core.keys;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class ServerKey extends GlobalEvent {

    private ServerKey(short code) {
        super(code);
    }
}
