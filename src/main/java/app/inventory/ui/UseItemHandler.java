/*
 * Runs when the player confirms in ChapterPanel's dialog: the member at the selected tab is
 * cleared in place, given type 1 and sent in an outgoing packet; a null context is allowed and
 * only a present one is consumed.
 */
package app.inventory.ui;

import com.game.app.GameContext;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import core.entity.Entry;

final class UseItemHandler implements Action {

	final ChapterPanel panel;
	
	UseItemHandler(ChapterPanel panel){
		this.panel = panel;
	}
	
	@Override
	public final void perform(ActionContext context) {
		
		int which = panel.listPanel.getSelectedIndex();
		Packet msg = Packet.create((short) 8280);
		// 选中的关卡
		Entry data = panel.chapterData.getMembers()[which];
		data.clear();
		data.setType(1);
		msg.write(data);
		GameContext.get().getConnection().send(msg);
		
		if( context != null ){
			context.consume();
		}
	}
}
