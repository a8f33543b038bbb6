/*
 * Sends a purchase request for the single ShopRecord given at construction, and is used as the buy
 * label's click handler on one record row.
 */
package app.ui.shop3;

import app.ui.purchase.PurchaseState;

import com.game.app.GameApp;
import com.game.duel.PendingRequests;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.shop.ShopRecord;

final class PurchaseListener implements Action {
	final ShopScreen owner;
	private ShopRecord entry;
	
	public PurchaseListener(ShopScreen owner, ShopRecord entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(ActionContext context) { 
		// A null record, or one whose quantity is zero or negative, sends nothing, yet the click
		// is still consumed below.
		if (entry != null) {
			if (entry.getQuantity() > 0) {
				 PendingRequests.expect((short) 0x4104, (short) 0x6002);
				Packet packet = Packet
						.create((short) 0x4104);
				 
				 entry.markMaxQuantity();
				 entry.markMinQuantity();
				 
				packet.write(entry);
				GameApp.getInstance().getNetwork().send(packet);
				// Cleared only after the request has been handed to the network.
				PurchaseState.active = false;
			}
		}
		context.consume();
	}
}
