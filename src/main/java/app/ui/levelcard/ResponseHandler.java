/*
 * Routes ListScreen's two replies by packet id. 17418 shows the content, replaces dataModel and
 * refreshes the bracket. 17420 stores the pending data and hands it on through applyPending.
 */
package app.ui.levelcard;

import data.response.ItemData;
import data.response.PendingData;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

final class ResponseHandler implements Action {
    final ListScreen owner;

    ResponseHandler(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        Packet resp = ((PacketEvent) event).message;
        switch (resp.getId()) {
            case 17418:
                // Made visible again here after onShow hid it.
                this.owner.contentPanel.setVisible(true);
                this.owner.dataModel = null;
                // A new ItemData for each reply, so readInto starts from an empty model rather
                // than the previous tree.
                this.owner.dataModel = new ItemData();
                resp.readInto(this.owner.dataModel);
                this.owner.refreshItems();
                break;
            case 17420:
                // Replaced on every 17420 reply, so applyPending always sees the latest data.
                this.owner.pendingData = new PendingData();
                resp.readInto(this.owner.pendingData);
                this.owner.applyPending();
                break;
            default:
                break;
        }
    }
}
