/*
 * Run when WhisperListener's dialog is confirmed: prepares the panel's PlayerInfo for submission
 * with request type 1 and sends the whole object as packet type 12576.
 */
package app.arena;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class SaveListener implements Action {
	final GarrisonPanel panel;

	SaveListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet request = Packet.create((short) 12576);
		// This changes the shared playerInfo itself, so the request type stays set on the panel's
		// copy afterwards.
		this.panel.playerInfo.prepareSubmit();
		this.panel.playerInfo.setRequestType(1);
		request.write(this.panel.playerInfo);
		GameApp.getInstance().getConnection().send(request);
		if (context != null) {
			context.consume();
		}

	}
}
