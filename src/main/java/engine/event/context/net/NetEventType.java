/*
 * A GlobalEvent subtype that adds nothing; its private constructor lets no other class create one.
 */
package engine.event.context.net;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class NetEventType extends GlobalEvent {

    private NetEventType(short code) {
        super(code);
    }
}
