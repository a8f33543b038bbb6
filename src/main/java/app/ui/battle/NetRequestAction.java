package app.ui.battle;

import com.game.app.GameApp;
import engine.event.core.ActionContext;
import engine.event.listener.Action;
import engine.event.outbound.Message;
import proto.battle.BetEntry;

/**
 * Sends a one-unit bet on side 0 under packet id 13322 and consumes the touch so it goes no
 * further.
 */
final class NetRequestAction implements Action {

	final BattleScreen owner;

	NetRequestAction(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		Message packet = Message.create((short) 13322);
		BetEntry bettingEntry = new BetEntry();
		bettingEntry.setSide((byte) 0);
		bettingEntry.setAmount(1);
		packet.setBody(bettingEntry);
		GameApp.getInstance().getConnection().send(packet);
		touchContext.consume();
	}
}
