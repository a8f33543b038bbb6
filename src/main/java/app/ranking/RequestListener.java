/*
 * Sends a packet for the player chosen in SelectionPanel. The packet carries a new PlayerBrief
 * with only its id and type 1 set; the listener then consumes the event and closes the popup.
 */
package app.ranking;

import com.game.app.GameClient;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.player.PlayerBrief;

final class RequestListener implements Action {
	final SelectionPanel owner;

	RequestListener(SelectionPanel panel) {
		owner = panel;
	}

	@Override
	public final void onAction(ActionContext event) {
		Packet packet = Packet.create((short) 8260);
		PlayerBrief target = new PlayerBrief();
		target.setId(owner.selected.getId());
		target.setType(1);
		packet.write(target);
		GameClient.instance().network().send(packet);
		event.consume();
		owner.close();
	}
}
