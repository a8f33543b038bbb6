/*
 * Handles LoginScreen's confirm click. It checks the typed id and, only if the id passes, sends it
 * in a BindRequest packet.
 */
package app.account;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.account.BindRequest;

final class SubmitIdListener implements Action {
	final LoginScreen owner;

	SubmitIdListener(LoginScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		String username = owner.statusLabel.getText();
		// The pattern accepts exactly 17 ASCII digits and nothing else. A 16-digit id, surrounding
		// spaces or any letter shows the invalid-id message and sends nothing.
		if (!username.matches("^[0-9]{17}$")) {
			String hint = GameApp.get().getString(ResourceIds.INVALID_ACCOUNT_ID);
			GameApp.showMessage(hint);
		} else {
			BindRequest header = new BindRequest();
			header.put(username);
			header.finish();
			Packet packet = Packet.obtain((short) 16413);
			packet.setBody(header);
			GameApp.get().getConnection().send(packet);
		}
	}
}
