/*
 * A single shared window that lists the player's team cards as a 5 by 4 grid of 50 by 50 cells,
 * rebuilt on each onRun. It keeps one selected Unit. Because each rebuild works on freshly listed
 * Unit objects, onRun swaps selected for the object with the same id, so the mark and getSelected
 * follow the current data. Each cell carries a UnitCell, a ShowTipListener for clicks and an
 * ItemActionListener on hover.
 */
package game.ui.popup;

import app.data.game.GameData;
import app.ui.icon.ItemIcon;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.app.Sprites;
import com.game.duel.CallbackActor;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Grid;
import engine.widget.base.Actor;

import game.ui.item.UnitCell;
import game.ui.style.Styles;

import model.unit.Unit;

/**
 * The player's units as a grid of item icons, the selected one marked. A touch on a unit first
 * acts on its item for the screen open beside (ItemActionListener: equip for the team, recall for
 * the inventory, drop for the item shop), then the tap opens the tooltip with its item's actions
 * (ShowTipListener), as the inventory's cells pair their tooltip with a touch action.
 */
public final class UnitPanel extends CallbackActor {

    public static final UnitPanel INSTANCE = new UnitPanel();

    private final Grid grid = new Grid(5, 4);
    private Unit selected;

    private UnitPanel() {
        setTitle(GameApp.getInstance().getString(ResourceIds.UNIT_PANEL_TITLE));
        setAlign(HAlign.Center, VAlign.Center);
        setSize(300, 320);
        grid.fillParent();
        grid.setSpacing(4);
        add(grid);
    }

    /** Marks the unit whose recipe the summary and the recipe panel show; it stays marked by its id. */
    public void select(Unit unit) {
        selected = unit;
    }

    Unit getSelected() {
        return selected;
    }

    /** Shows the units again, when the panel is open. */
    @Override
    public void refresh() {
        // Skips the rebuild while the panel is closed, so a closed panel keeps its old cells.
        if (isOpen()) {
            onRun();
        }
    }

    @Override
    protected void onRun() {
        grid.removeAll();
        for (Unit unit : GameData.INSTANCE.player().teamCards()) {
            // If the selected id is no longer in the list, selected keeps the old object and no
            // cell is marked.
            if (selected != null && unit.id() == selected.id()) {
                selected = unit;
            }
            Actor cell = new Actor(Styles.spriteSheet(Sprites.CELL_BACKGROUND, Sprites.CELL_BORDER), new ItemIcon(unit));
            cell.setSize(50, 50);
            cell.setUserObject(new UnitCell(unit));
            cell.setClickListener(new ShowTipListener(cell));
            cell.setHoverListener(new ItemActionListener(cell));
            // An identity test, which works because selected was just swapped to this list's
            // object.
            cell.setSelected(unit == selected);
            grid.add(cell);
        }
    }
}
