/*
 * Handles the 0x4419 reply for the notice screen. It decodes the reply into a fresh PendingData
 * kept on the screen and shows the message text only when one is present. Other types are ignored.
 */
package app.ui.levelcard;

import data.proto.PendingData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;

final class NoticeStateHandler implements Action {

    final NoticeScreen owner;

    NoticeStateHandler(NoticeScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        Packet reply = ((PacketEvent) cx).message;

        switch (reply.getType()) {
            case 0x4419:
                owner.data = new PendingData();
                // decode the notice
                reply.read(owner.data);
                if (owner.data != null) {
                    // show the text
                    if (owner.data.hasMessage()) {
                        String text = owner.data.getMessage();
                        owner.messageText.setText(text);
                    }
                }
                break;
            default:
                break;
        }
    }
}
