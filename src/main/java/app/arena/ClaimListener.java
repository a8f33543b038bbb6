/*
 * Sends packet type 12555 carrying a PlayerInfo that holds only the shown garrison's id and
 * request type 1, then hides the garrison panel.
 */
package app.arena;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.garrison.PlayerInfo;

final class ClaimListener implements Action {
	final GarrisonPanel panel;

	ClaimListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet request = Packet.create((short) 12555);
		PlayerInfo query = new PlayerInfo();
		// Needs panel.playerInfo to be set, otherwise reading the garrison id throws.
		query.setGarrisonId(this.panel.playerInfo.getGarrisonId());
		query.setRequestType(1);
		request.write(query);
		GameApp.getInstance().getConnection().send(request);
		this.panel.hide();
		// The null check lets this action run without an event context.
		if (context != null) {
			context.consume();
		}

	}
}
