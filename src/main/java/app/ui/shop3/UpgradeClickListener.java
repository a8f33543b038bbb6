/*
 * Handles the progress button: below 100 percent it sends a bodyless 0x4102 packet, and at 100 it
 * disables the button and shows a full-progress message anchored at it.
 */
package app.ui.shop3;

import com.game.app.GameApp;
import com.game.app.TextIds;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class UpgradeClickListener implements Action {
	final ShopScreen owner;
	
	UpgradeClickListener(ShopScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(ActionContext context) {
		// With no progress received yet, the click does nothing but is still consumed.
		if (owner.progress != null) {
			Packet packet;
			if (owner.progress.getPercent() < 100) {
				packet = Packet.create((short) 0x4102);
				GameApp.getInstance().getNetwork().send(packet);
			} else {
				owner.actionButton.setEnabled(false);
				owner.messageLog.setAnchor(owner.actionButton.getAbsoluteBounds());
				owner.messageLog.show(GameApp.getInstance().getString(TextIds.PROGRESS_FULL));
			}
		}
		context.consume();
	}
}
