/*
 * Requests the page before the current one. It sends opcode 12545 for page currentRound - 1 and
 * registers the expected 12546 reply with RequestTracker. ArenaPanel shows this button only when
 * currentRound is above 1, so from page 2 the button requests page 1.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.arena.ArenaPage;

final class PrevRoundHandler implements Action {
	final ArenaPanel panel;

	PrevRoundHandler(final ArenaPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		final Packet obj = Packet.create((short) 12545);
		final ArenaPage playerWallet = new ArenaPage();
		playerWallet.setPage((short) (this.panel.currentRound - 1));
		playerWallet.encode();
		obj.write(playerWallet);
		GameApp.getInstance().getConnection().send(obj);
		RequestTracker.track((short) 12545,
				(short) 12546);
		ctx.consume();
	}
}
