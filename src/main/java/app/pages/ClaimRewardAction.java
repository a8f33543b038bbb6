/*
 * Sends a packet with code 14606 and no body over the app connection, then logs the same code with
 * Tracker.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.net.Tracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class ClaimRewardAction implements Action {
	final DetailPanel panel;

	ClaimRewardAction(DetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void execute(ActionContext context) {
		GameApp.getInstance().getConnection().send(Packet.create((short)14606));
		Tracker.track((short)14606, (short)14595);
	}
}
