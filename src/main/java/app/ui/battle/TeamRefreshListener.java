/*
 * Opens TeamPanel.instance when its action fires, rebuilding the slot rows first, and consumes the
 * event so it goes no further.
 */
package app.ui.battle;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class TeamRefreshListener implements Action {
	final BattleScreen owner;
	TeamRefreshListener(BattleScreen owner) { this.owner= owner; }
	@Override
	public final void perform(ActionContext context) {
		// Rebuilds the slot rows from the current battle entries before showing, so the panel
		// never shows rows from an earlier state.
		TeamPanel.instance.refreshSlots();
		TeamPanel.instance.show();
		context.consume();
	}	
}
