/*
 * On a click, records that 0x410A expects 0x4106, then sends a ShopState holding the screen's
 * selected index, set and flagged, over the app's network.
 */
package app.ui.shop3;

import com.game.app.GameApp;
import com.game.duel.PendingRequests;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.shop.ShopState;

/**
 * The equip button, shown while the selected bracket's boss is cooling down: asks for it for the
 * selected bracket (0x410A); the 0x4106 reply brings that entry again.
 */
final class EquipButtonListener implements Action {
	final ShopScreen owner;

	EquipButtonListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(ActionContext context) {
		// Recorded before the send, so the pending pair exists when the packet leaves.
		PendingRequests.expect((short) 0x410A, (short) 0x4106);
		ShopState request = new ShopState();
		request.setSelectedIndex(owner.selectedIndex);
		request.flagSelectedIndex();
		Packet packet = Packet.create((short) 0x410A);
		packet.write(request);
		GameApp.getInstance().getNetwork().send(packet);
		context.consume();
	}
}
