/*
 * Handles BattleScreen's right button, shown only while health is above 0: each press sends packet
 * 13322 with a bet of amount 1 on side 1, then consumes the touch.
 */
package app.ui.battle;

import com.game.app.GameApp;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.battle.BetEntry;

final class SecondNetRequestAction implements Action {

	final BattleScreen owner;

	SecondNetRequestAction(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		Packet packet = Packet.create((short) 13322);
		BetEntry betResult = new BetEntry();
		betResult.setSide((byte) 1);
		betResult.setAmount(1);
		packet.setBody(betResult);
		GameApp.getInstance().getConnection().send(packet);
		touchContext.consume();
	}
}
