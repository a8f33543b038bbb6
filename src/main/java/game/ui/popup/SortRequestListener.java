/*
 * Sends a sort request to the server as packet 8215, carrying a UnitRequest with mode 2 and count
 * 1 and no unit set, then finishes the action context.
 */
package game.ui.popup;

import com.game.app.Game;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.unit.UnitRequest;

final class SortRequestListener implements Action
{
	SortRequestListener(final InventoryScreen o) {
		this.screen = o;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		final UnitRequest c = new UnitRequest();
		c.setMode((byte)2);
		c.setCount(1);
		final Packet req = Packet.create((short)8215);
		req.write(c);
		Game.get().network().send(req);
		context.finish();
	}
	
	
	final InventoryScreen screen;
}
