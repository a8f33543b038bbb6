/*
 * Routes an action on a unit cell to the chapter, inventory or shop handler, depending on which
 * screen is visible and the item type. When the unit's state is not 0, it shows a warning instead.
 */
package game.ui.popup;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.widget.base.Actor;

import app.inventory.ui.ChapterPanel;
import game.ui.item.UnitCell;
import game.ui.shop.ShopPanel;

import model.unit.Unit;

final class ItemActionListener implements Action
{
	ItemActionListener(final Actor owner) {
		this.owner = null;
		this.owner = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		final Unit unit = ((UnitCell)this.owner.getUserObject()).getUnit();
		if (unit.state() == 0) {
			if (unit.item() != null) {
				final int type = unit.item().type();
				// The checks are ordered. A visible chapter panel wins only for type 2; then comes
				// the inventory screen; then the shop, for types other than 16 and 32. If none
				// matches, or the unit has no item, nothing happens.
				if (ChapterPanel.embedded.isVisible() && type == 2) {
					new ChapterActionListener(unit).perform(context);
				}
				else if (InventoryScreen.INSTANCE.isVisible()) {
					new InventoryActionListener(unit).perform(context);
				}
				else if (ShopPanel.embedded.isVisible() && type != 16 && type != 32) {
					new ShopActionListener(unit).perform(context);
				}
			}
		}
		else {
			UnitWarning.show((byte)1, unit.id());
		}
	}
	
	
	private Actor owner;
}
