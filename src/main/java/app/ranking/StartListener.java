/*
 * Click action for an opponent slot. Unless its card is null, it registers a pending request,
 * flags a pending sound and sends the card in a packet. The event is consumed either way.
 */
package app.ranking;

import com.game.app.GameClient;
import com.game.duel.DuelPanel;
import com.game.duel.PendingRequests;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.player.PlayerBrief;

public final class StartListener implements Action {
	private PlayerBrief card;

	public StartListener(PlayerBrief card) {
		this.card = card;
	}

	@Override
	public final void onAction(ActionContext event) {
		if (card != null) {
			PendingRequests.add((short) 8274, (short) 24578);
			DuelPanel.soundPending = true;
			Packet packet = Packet.create((short) 8274);
			// reset and setType are called on the same PlayerBrief held in the opponents array,
			// not on a copy.
			card.reset();
			card.setType(1);
			packet.write(card);
			GameClient.instance().network().send(packet);
		}
		event.consume();
	}
}
