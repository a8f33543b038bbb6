/*
 * Handles 0x4411 replies for the friend list. It decodes the packet into a fresh RecordData on the
 * screen, clears the list, then appends one FriendRow per returned line and sets each row's text
 * after the row is appended. Other packet types are ignored.
 */
package app.ui.levelcard;

import data.proto.RecordData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;

/** friend list reply handler */
final class FriendListStateHandler implements Action {

    final FriendListScreen owner;

    FriendListStateHandler(FriendListScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        // decode code
        Packet reply = ((PacketEvent) cx).message;

        // The context is cast to PacketEvent because this handler is registered through
        // addMessageListener.
        switch (reply.getType()) {
            case 0x4411:
                owner.response = new RecordData();
                // get friend list
                reply.read(owner.response);

                // Clearing first means a repeated reply replaces the rows instead of adding to
                // them: three names give exactly three rows. Null lines leave the list empty.
                owner.list.removeAll();

                if (owner.response != null) {
                    owner.names = owner.response.getLines();
                    // render list
                    if (owner.names != null) {
                        for (String name : owner.names) {
                            FriendRow item = new FriendRow(owner);
                            owner.list.append(item);
                            // apply name
                            item.text.setText(name);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
