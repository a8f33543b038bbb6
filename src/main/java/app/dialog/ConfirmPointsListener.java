/*
 * Confirm button of the point-recovery dialog. It sends the same recovery packet that
 * RecoverPointsListener sends directly, with selector byte 1, and logs the caption of the first
 * choice button.
 */
package app.dialog;

import com.game.app.GameApp;

import app.ui.prompt.ConfirmDialog;
import app.ui.prompt.PromptSettings;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.io.Payload;

final class ConfirmPointsListener implements Action {
	final RecoverPointsListener owner;

	ConfirmPointsListener(RecoverPointsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		Packet packet = Packet.obtain((short) 8311);
		Payload body = new Payload();
		body.put((byte) 1);
		body.mark(128);
		packet.setBody(body);
		GameApp.get().getConnection().send(packet);
		owner.owner.messageLog.add(owner.owner.choiceButtons[0].getCaption());
		// Ticking don't-ask-again clears this flag, so later RecoverPointsListener clicks skip the
		// dialog and send at once.
		PromptSettings.confirmPointRecovery = !ConfirmDialog.INSTANCE.isDontAskAgainChecked();
	}
}
