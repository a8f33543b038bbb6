/*
 * Handles clicks on the refresh button. It checks the count of item 8, the ticket item shown on
 * the map, and either sends an empty packet 13570 or shows the no-tickets toast.
 */
package app.ui.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.game.GameData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.item.ItemCost;

final class RefreshClickListener implements Action
{
    final ArenaPanel panel;

    RefreshClickListener(ArenaPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        GameData mgr = GameData.INSTANCE;
        ItemCost arena = mgr.getItem((byte) 8); //消耗道具
        // A count of zero or below blocks the request and leaves the event unconsumed; a count of
        // 1 sends it.
        if (arena.getCount() <= 0) {
            GameApp.showToast(GameApp.getInstance().getString(ResourceIds.ARENA_NO_TICKETS));
        } else {
            GameApp.getInstance().getConnection().send(Packet.create((short) 13570));
            // The event is consumed only after the request has been sent.
            ac.consume();
        }
    }
}
