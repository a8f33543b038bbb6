/*
 * Calls reset on the shared SideDialog before opening it, so each tap on the left button opens the
 * dialog after a reset.
 */
package app.ui.battle;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ResetListener implements Action {

	final BattleScreen owner;

	ResetListener(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		SideDialog.instance.reset();
		SideDialog.instance.open();
		touchContext.consume();
	}
}
