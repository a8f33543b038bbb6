package app.ui.menu;

import com.game.app.App;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

/**
 * Sends the target contact to the server in a packet of type 8261, then closes the menu.
 */
final class FollowAction implements Action {
    final ContextMenu owner;
    
    FollowAction(ContextMenu owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext cons) {
		Packet pkt = Packet.create((short) 8261);
		// The two prepare calls run before put, so the contact is readied before it is written
		// into the packet.
		owner.target.prepareForSend();
		owner.target.finishPrepare();
		pkt.put(owner.target);
		
		App.getInstance().getConnection().send(pkt);
		owner.close();
		cons.consume();
	}
}
