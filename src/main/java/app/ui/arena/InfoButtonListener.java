/*
 * When ArenaScreen receives event 4102, this action sets the map's info label to the tickets
 * string followed by the current count of item 8, the same text that ArenaScreen.refresh builds.
 */
package app.ui.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.game.GameData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.item.ItemCost;

final class InfoButtonListener implements Action
{
    final ArenaScreen screen;

    InfoButtonListener(ArenaScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        ItemCost arena = GameData.INSTANCE.getItem((byte) 8); //消耗道具
        screen.infoLabel.setText(GameApp.getInstance().getString(ResourceIds.ARENA_TICKETS) + arena.getCount());
    }
}
