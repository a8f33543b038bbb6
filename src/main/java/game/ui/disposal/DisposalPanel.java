/*
 * Builds one shared window at class load, holding a 4 by 5 grid, and listens for global key 8191
 * through actionHandler. Each onRun empties the grid and adds one 50 by 50 cell per party item, so
 * the grid matches the items at that moment. Clicking an item with a recipe hands it to SlotPanel
 * and shows that panel. Every click is consumed, recipe or not.
 */
package game.ui.disposal;

import app.ui.icon.ItemIcon;

import base.event.type.GlobalEvent;

import client.data.cache.PlayerData;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.app.Sprites;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Grid;
import engine.widget.base.Actor;

import game.ui.popup.SlotPanel;
import game.ui.style.Styles;

import model.item.ItemInstance;

/**
 * The item disposal window, one shared instance, built once before its first use: the party's
 * items, where a drop sends a unit's item, beside the item shop, shown again as the stores change
 * (8191). One with a recipe opens the recipe panel with nothing to make, so its buttons remove it.
 */
public class DisposalPanel extends CallbackActor {

    public static final DisposalPanel embedded = new DisposalPanel();

    private final Grid grid = new Grid(4, 5);

    private DisposalPanel() {
        setTitle(GameApp.getInstance().getString(ResourceIds.DISPOSAL_TITLE));
        setModal(false);
        setAlign(HAlign.Left, VAlign.Center);
        setSize(240, 320);
        grid.fillParent();
        grid.setSpacing(4);
        add(grid);
        addListener(GlobalEvent.key((short) 8191), actionHandler);
    }

    @Override
    protected void onRun() {
        // Clearing first keeps cells from piling up across repeated runs.
        grid.removeAll();
        for (ItemInstance item : PlayerData.current.getParty().getItems()) {
            Actor cell = new Actor(Styles.spriteSheet(Sprites.CELL_BACKGROUND, Sprites.CELL_BORDER), new ItemIcon(item));
            cell.setSize(50, 50);
            cell.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    // Both checks are needed, because an instance may hold no item and an item may
                    // have no recipe.
                    if (item.getItem() != null && item.getItem().getRecipe() != null) {
                        SlotPanel.instance.setEntry(item);
                        SlotPanel.instance.show();
                    }
                    // Consumed in both branches, so the click never reaches widgets beneath.
                    context.consume();
                }
            });
            grid.add(cell);
        }
    }
}
