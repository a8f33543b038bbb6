/*
 * Confirm button of the life-recovery dialog. It sends the same recovery packet that
 * RecoverLifeListener sends directly, with selector byte 0, and logs the caption of the second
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

final class ConfirmRecoverListener implements Action {
	final RecoverLifeListener owner;

	ConfirmRecoverListener(RecoverLifeListener owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		Packet packet = Packet.obtain((short) 8311);
		Payload body = new Payload();
		body.put((byte) 0);
		body.mark(128);
		packet.setBody(body);
		GameApp.get().getConnection().send(packet);
		owner.owner.messageLog.add(owner.owner.choiceButtons[1].getCaption());
		// Ticking don't-ask-again clears this flag, so later RecoverLifeListener clicks skip the
		// dialog and send at once.
		PromptSettings.confirmLifeRecovery = !ConfirmDialog.INSTANCE.isDontAskAgainChecked();
	}
}
