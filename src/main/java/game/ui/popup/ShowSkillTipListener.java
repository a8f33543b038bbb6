/*
 * For a state-0 unit with an item, runs the item close listener, but only while the inventory
 * screen is visible. A non-zero state shows the unit warning with code 1 instead.
 */
package game.ui.popup;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.widget.base.Actor;

import game.ui.item.UnitCell;

import model.unit.Unit;

final class ShowSkillTipListener implements Action
{
	ShowSkillTipListener(final Actor owner) {
		this.owner = null;
		this.owner = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		final Unit unit = ((UnitCell)this.owner.getUserObject()).getUnit();
		if (unit.state() == 0) {
			if (unit.item() != null && InventoryScreen.INSTANCE.isVisible()) {
				new ItemCloseListener(unit).perform(context);
			}
		}
		else {
			UnitWarning.show((byte)1, unit.id());
		}
	}
	
	
	private Actor owner;
}
