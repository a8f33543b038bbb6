/*
 * Handles BattleScreen's coins-row button: each press sends one packet 13322 carrying a bet of
 * amount 1 on side 0, then consumes the touch.
 */
package app.ui.battle;

import com.game.app.GameApp;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.battle.BetEntry;

final class NetRequestAction implements Action {

	final BattleScreen owner;

	NetRequestAction(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		Packet packet = Packet.create((short) 13322);
		BetEntry bettingEntry = new BetEntry();
		// Side 0 here and side 1 in SecondNetRequestAction is the only difference between the two
		// requests.
		bettingEntry.setSide((byte) 0);
		bettingEntry.setAmount(1);
		packet.setBody(bettingEntry);
		GameApp.getInstance().getConnection().send(packet);
		touchContext.consume();
	}
}
