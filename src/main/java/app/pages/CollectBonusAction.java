/*
 * Sends a packet with code 14608 and no body over the app connection, then logs that code with
 * Tracker, in the same way as ClaimRewardAction.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.net.Tracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class CollectBonusAction implements Action {
	final DetailPanel panel;

	CollectBonusAction(DetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void execute(ActionContext context) {
		GameApp.getInstance().getConnection().send(Packet.create((short)14608));
		Tracker.track((short)14608, (short)14595);
	}
}
