/*
 * Report menu action: sends packet type 12554 with an Entry naming the menu's unit and request
 * type 1. It then hides the menu and registers a wait on response types 8249 and 12581.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.duel.ResponseWaiter;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.social.Entry;

final class ReportListener implements Action {
	final TroopMenu menu;

	ReportListener(TroopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet request = Packet.create((short) 12554);
		Entry entry = new Entry();
		entry.setTargetId(this.menu.unit.getId());
		entry.setRequestType(1);
		request.write(entry);
		GameApp.getInstance().getConnection().send(request);
		context.consume();
		this.menu.hide();
		// 12581 is also the garrison update type that PacketListener handles.
		ResponseWaiter.waitFor((short) 8249, (short) 12581);
	}
}
