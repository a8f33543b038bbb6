/*
 * Opens the player tip popup for a cell's unit when its state is 0 and it has an item. Any other
 * state shows the unit warning with code 2; a state-0 unit without an item does nothing.
 */
package game.ui.popup;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.widget.base.Actor;

import game.ui.item.UnitCell;

import model.unit.Unit;

final class ShowPlayerTipListener implements Action
{
	ShowPlayerTipListener(final Actor owner) {
		this.owner = null;
		this.owner = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		final Unit unit = ((UnitCell)this.owner.getUserObject()).getUnit();
		if (unit.state() == 0) {
			if (unit.item() != null) {
				PlayerTipPopup.getInstance().show(this.owner);
			}
		}
		else {
			UnitWarning.show((byte)2, unit.id());
		}
	}
	
	
	private Actor owner;
}
