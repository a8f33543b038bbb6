/*
 * Handles packet 0x3410. It reads the member, closes the roster's popup and clears it, then shows
 * a toast naming the member. Result 0 also closes the roster dialog, result 1 leaves it open, and
 * any other result shows nothing. Every path consumes the event.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.widget.Toast;
import proto.team.MemberInfo;

final class TeamResultListener implements Action {
	final RosterPanel owner;
	TeamResultListener(RosterPanel owner) { this.owner= owner; }
	@Override
	public final void perform(ActionContext context) {									
		Packet event= ((PacketEvent)context).packet;
		switch(event.getType()) {			
			case 0x3410: {
				MemberInfo data= new MemberInfo();
				event.read(data);
				owner.popup.close();
				owner.popup= null;
				
				// Result 0 uses the accepted text and result 1 the rejected text. Each case
				// consumes the event and returns early.
				switch(data.getResult()) {
					case 0: {
						
						StringBuilder sb= new StringBuilder();
						sb.append("@{#FFFFFF00}");
						sb.append(data.getName());
						sb.append("@{#FFFFFFFF}");
						sb.append(GameApp.getInstance().getString(ResourceIds.TEAM_JOIN_ACCEPTED));
						Toast.show(sb.toString());
						owner.close();
						context.consume();
						
						return;
					}
					case 1: {
						StringBuilder sb= new StringBuilder();
						sb.append("@{#FFFFFF00}");
						sb.append(data.getName());
						sb.append("@{#FFFFFFFF}");
						sb.append(GameApp.getInstance().getString(ResourceIds.TEAM_JOIN_REJECTED));
						Toast.show(sb.toString());
						context.consume();
						return;						
					}
				}
				break;
			}
		}
	
		context.consume();
	}	
}
