/*
 * A GlobalEvent subtype that adds nothing; its private constructor lets no other class create one.
 */
package engine.event.core.net;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class PacketEventType extends GlobalEvent {

    private PacketEventType(short code) {
        super(code);
    }
}
