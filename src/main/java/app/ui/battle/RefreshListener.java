/*
 * Dismisses the owning BattleScreen when its help button is tapped, then consumes the touch.
 */
package app.ui.battle;

import engine.event.context.ActionContext;
import engine.event.action.Action;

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
