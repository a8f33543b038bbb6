/*
 * getInstance builds a new MessageLog on every call, and no shared instance is kept.
 */
package app.ui.message;

import app.ui.vip.HintBubble;

/** A hint bubble under another name. */
public class MessageLog extends HintBubble {

    public MessageLog() {
        super();
    }

    public static MessageLog getInstance() {
        return new MessageLog();
    }
}
