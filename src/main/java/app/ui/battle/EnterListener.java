/*
 * Sends an empty packet of type 0x3403 only while the battle screen is showing and its owner is
 * active. Otherwise it does nothing and leaves the event unconsumed.
 */
package app.ui.battle;

import com.game.app.GameApp;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class EnterListener implements Action {
	final BattleScreen owner;
	EnterListener(BattleScreen owner) { this.owner= owner; }
	@Override
	public final void perform(ActionContext context) {
		if(BattleScreen.instance.isShowing()  &&  owner.active) {
			Packet s= Packet.create((short)0x3403);
			GameApp.getInstance().getClient().send(s);
			if(context != null)
				context.consume();
		}		
	}	
}
