/*
 * Sends the row's member, with result and flags reset, as packet 0x340e, then closes the roster
 * popup and clears it. A null context is accepted, so the action can also be run without an event.
 */
package app.ui.battle;

import com.game.app.GameApp;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class CancelListener implements Action {
	final TeamRow row;
	CancelListener(TeamRow row) { this.row= row; }
	@Override
	public final void perform(ActionContext context) {
		Packet msg= Packet.create( (short)0x340e);
		row.member.resetResult();
		row.member.resetFlags();
		msg.write(row.member);
		
		GameApp.getInstance().getClient().send(msg);		
		row.owner.popup.close();
		row.owner.popup= null;
		
		if(context != null)
			context.consume();
	}	
}
