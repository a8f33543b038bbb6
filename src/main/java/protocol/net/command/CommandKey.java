/*
 * Passes a short code to GlobalEvent. The constructor is private, so only this class can create
 * keys.
 */
package protocol.net.command;

import base.event.type.GlobalEvent;

/** Listener keys under another name. */
public class CommandKey extends GlobalEvent {

    private CommandKey(short code) {
        super(code);
    }
}
