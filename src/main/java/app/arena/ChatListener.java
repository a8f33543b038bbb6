/*
 * Opens a confirmation dialog whose text joins two resource strings around the garrison name.
 * Confirming runs the panel's claimListener, which sends the claim request and hides the panel.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.ui.prompt.ConfirmDialog;

final class ChatListener implements Action {
	final GarrisonPanel panel;

	ChatListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		ConfirmDialog.open(GameApp.getInstance().getString(ResourceIds.CHAT_CONFIRM_PREFIX) + this.panel.playerInfo.getName() + GameApp.getInstance().getString(ResourceIds.CONFIRM_SUFFIX), this.panel.claimListener, null);
		context.consume();
	}
}
