/*
 * Updates a battle screen label from the player's data on a select event. Id 4096 sets the rank
 * label and 4097 the time label, both formatted through VipPanel.formatCount. Other ids are
 * ignored, and the event is not consumed.
 */
package app.ui.battle;

import app.data.player.PlayerManager;
import game.ui.vip.VipPanel;
import logic.event.client.SelectEvent;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import model.player.Player;

final class StatsListener implements Action {
	final BattleScreen owner;
	StatsListener(BattleScreen owner) { this.owner= owner; }
	@Override
	public final void perform(ActionContext context) {
		SelectEvent r= (SelectEvent)context;		
		Player result= PlayerManager.instance.getPlayer();
		switch(r.id) {
			case 4096: {			
				owner.rankLabel.setText(VipPanel.formatCount(result.getRank()));
				break;
			}
			case 4097: {
				owner.timeLabel.setText(VipPanel.formatCount(result.getTime()));
				break;
			}
			default:
				break;
		}
	}
}
