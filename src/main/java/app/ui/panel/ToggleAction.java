/*
 * Handles the InfoBar action button. While the button is enabled, it sends a packet holding a
 * Command with code 19 and disables the button.
 */
package app.ui.panel;

import com.game.app.App;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

import model.social.Command;

final class ToggleAction implements Action {
    final InfoBar owner;
    
    ToggleAction(InfoBar owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext cons) {
		if (owner.actionButton.isEnabled()) {
			Packet pkt = Packet.create((short) 8230);
			Command msg = new Command();
			msg.setCode((short) 19);
			msg.build();
			pkt.put(msg);
			// The button is disabled before sending, so further clicks do nothing until
			// InfoBar.onRun enables it again.
			owner.actionButton.setEnabled(false);
			App.getInstance().getConnection().send(pkt);
		}
		cons.consume();
	}
}
