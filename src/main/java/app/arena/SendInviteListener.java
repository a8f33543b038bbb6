/*
 * Invite menu action: sends packet type 8260 with an Entry naming the menu's unit and request type
 * 1, then hides the menu. Unlike ReportListener, it registers no wait for a reply.
 */
package app.arena;

import com.game.app.GameApp;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.social.Entry;

final class SendInviteListener implements Action {
	final TroopMenu menu;

	SendInviteListener(TroopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet request = Packet.create((short) 8260);
		Entry entry = new Entry();
		entry.setTargetId(this.menu.unit.getId());
		entry.setRequestType(1);
		request.write(entry);
		GameApp.getInstance().getConnection().send(request);
		context.consume();
		this.menu.hide();
	}
}
