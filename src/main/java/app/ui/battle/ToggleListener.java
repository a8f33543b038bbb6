/*
 * Flips owner.enabled, which ItemAnimator.draw reads to show or hide tier-0 items, and sets the
 * settings button text to match the new state.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ToggleListener implements Action {
	final BattleScreen owner;
	ToggleListener(BattleScreen owner) { this.owner= owner;	}
	@Override
	public final void perform(ActionContext context) {		
		owner.enabled= !owner.enabled;
		if(owner.enabled) 
			owner.settingsButton.setText(GameApp.getInstance().getString(ResourceIds.SHOW_ALL_ON));
		else
			owner.settingsButton.setText(GameApp.getInstance().getString(ResourceIds.SHOW_ALL_OFF));		
	}
}
