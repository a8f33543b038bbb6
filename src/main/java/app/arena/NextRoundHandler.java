/*
 * Requests the page after the current one. It sends opcode 12545 with page currentRound + 1 and
 * tells RequestTracker that a 12546 reply is expected. currentRound changes only when that reply
 * reaches ArenaPacketHandler and onRun; for example, from page 2 it asks for page 3.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.arena.ArenaPage;

final class NextRoundHandler implements Action {
	final ArenaPanel panel;

	NextRoundHandler(final ArenaPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		final Packet obj = Packet.create((short) 12545);
		final ArenaPage playerWallet = new ArenaPage();
		playerWallet.setPage((short) (this.panel.currentRound + 1));
		playerWallet.encode();
		obj.write(playerWallet);
		GameApp.getInstance().getConnection().send(obj);
		RequestTracker.track((short) 12545,
				(short) 12546);
		ctx.consume();
	}
}
