package app.ui.battle;

import engine.event.core.ActionContext;
import engine.event.listener.Action;

/**
 * The help icon closes this screen; its state cleanup happens in onExit.
 */
final class RefreshListener implements Action {

	final BattleScreen owner;

	RefreshListener(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		owner.dismiss();
		touchContext.consume();
	}
}
