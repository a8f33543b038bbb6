/*
 * Sends a buy request for the item shown in the detail panel. It then closes the tooltip and any
 * open team panel, and makes the battle screen the active duel scene.
 */
package app.ui.battle;

import app.ui.tooltip.TooltipManager;
import com.game.app.GameApp;
import com.game.duel.DuelPanel;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.item.ItemInfo;

final class BuyItemListener implements Action {
	final ItemDetailPanel panel;
	BuyItemListener(ItemDetailPanel panel) { this.panel= panel; }
	@Override
	public final void perform(ActionContext context) {		
		// Packet type 0x3405 carries an ItemInfo holding only the shown item id and operation 4.
		// Its id comes from the panel's itemId, which showItem sets.
		Packet msg= Packet.create( (short)0x3405);

		ItemInfo request= new ItemInfo();
		request.setId(panel.itemId);
		request.setOperation(4);
		msg.write(request);

		GameApp.getInstance().getClient().send(msg);
		
		TooltipManager.getInstance().close();
		if(TeamPanel.instance.isShowing())
			TeamPanel.instance.close();
		
    	DuelPanel.activeScene= BattleScreen.instance;
		
		context.consume();		
	}
}
