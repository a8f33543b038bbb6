/*
 * Claims the score screen's reward. The request goes out only while the action button is enabled
 * and the stats exist and are unclaimed. The button is disabled right after sending, so repeat
 * clicks fail the first check.
 */
package app.dialog;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class ClaimRewardListener implements Action {
	final ScoreScreen owner;

	ClaimRewardListener(ScoreScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		if (owner.actionButton.isEnabled() && owner.stats != null && !owner.stats.isClaimed()) {

			// Registers the request and its reply opcode with the tracker before the packet is
			// sent.
			RequestTracker.expect((short) 8307, (short) 8308);
			Packet packet = Packet.obtain((short) 8307);
			GameApp.get().getConnection().send(packet);
			owner.actionButton.setEnabled(false);
		}
		action.consume();
	}
}
