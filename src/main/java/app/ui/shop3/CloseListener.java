/*
 * Sends a bodyless packet with id 0x4105 when clicked and consumes the event; ShopScreen attaches
 * it to its upgrade button.
 */
package app.ui.shop3;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class CloseListener implements Action {
	final ShopScreen owner;

	CloseListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(ActionContext context) { 
		Packet packet = Packet
				.create((short) 0x4105);
		GameApp.getInstance().getNetwork().send(packet);
		context.consume();
	}

}
