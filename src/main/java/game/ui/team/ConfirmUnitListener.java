/*
 * Sends the row's bound team slot to the server in packet 13395, locking and then unlocking the
 * slot just before writing it. The row must be bound before this button is used.
 */
package game.ui.team;

import com.game.app.Game;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class ConfirmUnitListener implements Action
{
	ConfirmUnitListener(final TeamSlotRow owner) {
		this.row = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext c) {
		final Packet req = Packet.create((short)13395);
		this.row.unit.lock();
		this.row.unit.unlock();
		req.write(this.row.unit);
		Game.get().network().send(req);
		c.finish();
	}
	
	
	final TeamSlotRow row;
}
