/*
 * Opens a confirmation dialog whose text joins two resource strings around the garrison name.
 * Confirming runs the panel's saveListener, which sends the PlayerInfo as packet type 12576.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.ui.prompt.ConfirmDialog;

final class WhisperListener implements Action {
	final GarrisonPanel panel;

	WhisperListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		ConfirmDialog.open(GameApp.getInstance().getString(ResourceIds.WHISPER_CONFIRM_PREFIX) + this.panel.playerInfo.getName() + GameApp.getInstance().getString(ResourceIds.CONFIRM_SUFFIX), this.panel.saveListener, null);
		context.consume();
	}
}
