/*
 * Handles a click on an entry cell by storing the cell's index in ShopScreen.selectedIndex,
 * registering that 0x4108 awaits 0x4109, and sending a ShopState that carries only the flagged
 * index; the 0x4109 reply is read by ServerEventListener.
 */
package app.ui.shop3;

import com.game.app.GameApp;
import com.game.duel.PendingRequests;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.shop.ShopState;

final class ItemSelectListener implements Action {

	final ShopScreen owner;
	
	ItemSelectListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(ActionContext event) {
		// With nothing selected, no request is sent and the event is not consumed.
		if (owner.itemList.getSelected() != null) {
			final ItemCell label;
			label = (ItemCell) owner.itemList.getSelected();
			owner.selectedIndex = label.index;
			
			PendingRequests.expect((short) 0x4108, (short) 0x4109);
			final Packet packet = Packet
					.create((short) 0x4108);
			ShopState request = new ShopState();
			request.setSelectedIndex(owner.selectedIndex);
			request.flagSelectedIndex();
			packet.write(request);
			
			GameApp.getInstance().getNetwork().send(packet);
		}
	}

}
