/*
 * A tap on a line that holds a message passes the sender's seat and name to the chat room and
 * switches it to mode 4. A line with no message only consumes the tap.
 */
package app.chat;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A chat line: its sender becomes the private chat's target. */
final class MessageClickListener implements Action {

    final MessageItem owner;

    MessageClickListener(MessageItem owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        if (owner.message != null) {
            ChatRoom.instance.setTargetPlayer(owner.message.getSeat(), owner.message.getSender());
            ChatRoom.instance.setMode(4);
        }
        context.consume();
    }
}
