/*
 * Renames GlobalEvent; its only constructor is private and forwards the code.
 */
package core.proto.event;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class BroadcastKey extends GlobalEvent {

    private BroadcastKey(short code) {
        super(code);
    }
}
