/*
 * Leave button action: sends packet type 12545 with an ArenaRequest for the arena panel's current
 * round, marked as leaving. It sets the panel's ready flag, registers a wait on types 12545 and
 * 12546, then swaps the garrison panel for the arena panel.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.duel.ResponseWaiter;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.garrison.ArenaRequest;

final class LeaveListener implements Action {
	final GarrisonPanel panel;

	LeaveListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet request = Packet.create((short) 12545);
		ArenaRequest arenaRequest = new ArenaRequest();
		// The round is narrowed to short before sending.
		arenaRequest.setArenaId((short) ArenaPanel.instance.getCurrentRound());
		arenaRequest.markLeaving();
		request.write(arenaRequest);
		GameApp.getInstance().getConnection().send(request);
		this.panel.ready = true;
		ResponseWaiter.waitFor((short) 12545, (short) 12546);
		this.panel.hide();
		ArenaPanel.instance.show();
		context.consume();
	}
}
