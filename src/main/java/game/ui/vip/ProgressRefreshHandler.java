/*
 * Reads a packet event into a new TaskUpdate and hands it to the progress panel's applyUpdate,
 * then consumes the event; the cast requires it to be registered only for packet events.
 */
package game.ui.vip;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.city.TaskUpdate;

final class ProgressRefreshHandler implements Action {

	final ProgressPanel progressPanel;
	ProgressRefreshHandler(ProgressPanel owner) {
		progressPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		Packet ce = ((PacketEvent) ctx).message;
		TaskUpdate updater = new TaskUpdate();
		ce.readInto(updater);
		progressPanel.applyUpdate(updater);
		ctx.consume();
	}

}
