/*
 * Builds a message's display text from its sender, text and link, and writes the result back into
 * the message.
 */
package app.data.state;

import model.chat.ChatMessage;

/** Makes the display text of chat messages. */
public final class MessageResolver {

    private MessageResolver() {
    }

    /** Fills the display text: the sender, then the text or linked item. Null is left alone. */
    public static void resolve(ChatMessage m) {
        if (m != null) {
            // A non-empty link wins over the text: link X gives "[X]". An empty sender leaves only
            // the body; otherwise sender S gives "S: [X]".
            String body = m.getLink().isEmpty() ? m.getText() : "[" + m.getLink() + "]";
            m.setDisplayText(m.getSender().isEmpty() ? body : m.getSender() + ": " + body);
        }
    }
}
