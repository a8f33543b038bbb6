/*
 * Routes the shop's incoming packets by id into ShopScreen's shared state: 0x4101 replaces
 * playerState, 0x4103 refreshes progress, 0x4106 overwrites the selected entry, and 0x4109 hides
 * the record list, then reads into the existing playerState; other ids are ignored.
 */
package app.ui.shop3;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.shop.ShopState;

final class ServerEventListener implements Action {
	
	final ShopScreen owner;
	
	ServerEventListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(ActionContext context) {
		Packet packet = ((PacketEvent) context).packet;
		switch (packet.getId()) {
		case 0x4101:
			owner.playerState = new ShopState();
			packet.read(owner.playerState);
			owner.applyState();
			break;
		case 0x4103:
			packet.read(owner.progress);
			owner.updateProgress();
			break;
		case 0x4106:
			// Reads into entries[selectedIndex], so entries must already hold an entry at that
			// index.
			packet.read(owner.entries[owner.selectedIndex]);
			owner.showEntry(owner.selectedIndex);
			break;
		case 0x4109:
			owner.hideRecords();
			packet.read(owner.playerState);
			owner.applyState();
			break;
		default:
			break;
		}
	}
}
