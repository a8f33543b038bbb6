/*
 * Handles the 17431 reply for ItemListScreen by decoding it into a new RecordData on the owner and
 * then calling the static showItems with that owner.
 */
package app.ui.levelcard;

import data.proto.RecordData;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

final class LoadHandler implements Action {
    final ItemListScreen owner;

    LoadHandler(ItemListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        Packet resp = ((PacketEvent) event).message;
        switch (resp.getId()) {
            case 17431:
                this.owner.response = new RecordData();
                resp.readInto(this.owner.response);
                // Runs only after response holds the freshly decoded data; other ids fall through
                // to default and are ignored.
                ItemListScreen.showItems(this.owner);
            default:
                break;
        }
    }
}
