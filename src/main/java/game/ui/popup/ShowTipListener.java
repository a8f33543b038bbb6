/*
 * Opens the item tip popup for a cell's state-0 unit that has an item. A unit in any other state
 * gets the unit warning with code 1, and a state-0 unit without an item does nothing.
 */
package game.ui.popup;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.widget.base.Actor;

import game.ui.item.UnitCell;

import model.unit.Unit;

final class ShowTipListener implements Action
{
	ShowTipListener(final Actor owner) {
		this.owner = null;
		this.owner = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		final Unit unit = ((UnitCell)this.owner.getUserObject()).getUnit();
		if (unit.state() == 0) {
			if (unit.item() != null) {
				ItemTipPopup.getInstance().show(this.owner);
			}
		}
		else {
			UnitWarning.show((byte)1, unit.id());
		}
	}
	
	
	private Actor owner;
}
