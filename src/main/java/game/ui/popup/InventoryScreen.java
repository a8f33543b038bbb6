/*
 * Singleton window that shows the player's team cards in a fixed 7×7 grid of 49 cells, with a sort
 * button and the shared summary below. onInit builds the cells once; onRun copies the current
 * cards into them and updates the count in the title. Clicking a cell opens the player tip,
 * hovering runs the skill tip listener, and the sort button sends a sort request to the server.
 */
package game.ui.popup;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.app.Sprites;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.widget.Grid;
import engine.widget.Panel;
import engine.widget.base.Actor;
import engine.widget.style.FrameStyle;
import engine.widget.style.LayoutStyle;

import app.data.game.GameData;
import game.ui.item.UnitCell;
import game.ui.style.Styles;
import app.controls.TextButton;

import model.unit.Unit;

import net.protocol.keys.MessageKey;

import java.util.List;

public final class InventoryScreen extends CallbackActor
{
	@Override
	public final void onInit() {
		// The atlas is kept across calls, so it is built only on the first init.
		if (this.iconAtlas == null) {
			this.iconAtlas = Styles.spriteSheet(Sprites.CELL_BACKGROUND, Sprites.CELL_BORDER);
		}
		this.gridPanel = new Grid(7, 7);
		this.gridPanel.setAutoSize();
		this.gridPanel.fitContent();
		this.gridPanel.setSize(315, 315);
		this.gridPanel.setBackground(new ColorFill(-16777216));
		// 49 fills the 7×7 grid. Each cell starts hidden with an empty UnitCell, so onRun can fill
		// it in place.
		for (int i = 0; i < 49; ++i) {
			final Actor unitCell = new Actor(this.iconAtlas, null);
			unitCell.setTouchable();
			unitCell.setRadius(5);
			unitCell.setClickListener(new ShowPlayerTipListener(unitCell));
			unitCell.setHoverListener(new ShowSkillTipListener(unitCell));
			unitCell.setUserObject(new UnitCell(null));
			unitCell.setVisible(false);
			this.gridPanel.add(unitCell);
		}
		this.add(this.gridPanel);
		final Panel buttonsPanel = new Panel(LayoutStyle.CENTERED);
		buttonsPanel.fitContent();
		buttonsPanel.setVerticalAlign(VAlign.Bottom);
		final TextButton sortButton = new TextButton(Game.get().text(ResourceIds.SORT), -1, 18);
		sortButton.setVerticalAlign(VAlign.Center);
		sortButton.setPadding(5, 0);
		sortButton.setClickListener(this.sortListener);
		buttonsPanel.add(sortButton);
		this.add(buttonsPanel);
		this.add(Summary.INSTANCE);
		// updateListener is the inherited actionHandler, captured when the field initializers run.
		this.addListener(MessageKey.of((short)8199), updateListener);
	}
	
	
	@Override
	protected final void onRun() {
		final Unit[] items = GameData.INSTANCE.player().teamCards();
		// With no card array, the grid and title keep their previous contents.
		if (items != null) {
			final List children = this.gridPanel.getChildren();
			int regUnits = 0;
			int allUnits = 0;
			// A byte index suffices because the grid holds 49 cells. Cards beyond the 49th are not
			// shown, and cells past the card count are hidden.
			for (byte i = 0; i < children.size(); ++i) {
				final Actor grid = (Actor)children.get(i);
				if (i >= items.length) {
					grid.setVisible(false);
				}
				else {
					((UnitCell)grid.getUserObject()).setUnit(items[i]);
					// Only state-0 units are counted. For example, 8 such units of which 6 have an
					// item gives the title suffix (6/8).
					if (items[i].state() == 0) {
						++allUnits;
						if (items[i].item() != null) {
							++regUnits;
						}
					}
					grid.setVisible(true);
				}
			}
			this.setTitle(Game.get().text(ResourceIds.INVENTORY_TITLE) + "(" + regUnits + "/" + allUnits + ")");
		}
	}
	
	
	private InventoryScreen() {
		this.iconAtlas = null;
		this.gridPanel = null;
		this.sortListener = new SortRequestListener(this);
		this.setAlign(HAlign.Center, VAlign.Center);
		this.setSize(325, 400);
		this.setFrameStyle(FrameStyle.DEFAULT);
	}
	
	
	public static final InventoryScreen INSTANCE = new InventoryScreen();
	private Drawable iconAtlas;
	private Grid gridPanel;
	private Action sortListener;
	private final Action updateListener = this.actionHandler;
}
