/*
 * Decodes the packet straight into FriendStore.instance, then rebuilds the online list from it;
 * the event is not consumed.
 */
package app.ui.menu;

import app.social.store.FriendStore;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

/** The friend list from the server (20485): kept in the store and shown in the online list. */
public final class FriendListListener implements Action {

    @Override
    public final void perform(ActionContext context) {
        ((PacketEvent) context).packet.read(FriendStore.instance);
        OnlineListPanel.instance.refreshList();
    }
}
