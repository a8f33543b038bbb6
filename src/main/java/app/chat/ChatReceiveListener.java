/*
 * Reads each incoming packet into a new ChatMessage and gives that same object to the chat room
 * and then to the recent messages strip.
 */
package app.chat;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.chat.ChatMessage;

/** A chat message from the server (20481): into the chat room and the preview strip. */
public final class ChatReceiveListener implements Action {

    @Override
    public final void perform(ActionContext context) {
        ChatMessage message = new ChatMessage();
        ((PacketEvent) context).packet.read(message);
        ChatRoom.instance.addMessage(message);
        RecentMessages.instance.addMessage(message);
    }
}
