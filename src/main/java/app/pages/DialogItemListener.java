/*
 * Tab-bar listener for PageDialog that turns a tab click into a type-1 Slot request for the
 * clicked slot.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.net.Tracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.event.input.ClickContext;
import engine.core.net.Packet;

import model.chapter.Slot;

final class DialogItemListener implements Action {
	final PageDialog dialog;

	DialogItemListener(PageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void execute(ActionContext context) {
		ClickContext click;
		byte slotId;
		Packet packet;
		// Clicks with action -1, or clicks while the dialog is hidden, pass through unconsumed.
		if((click = (ClickContext)context).getAction() != -1 && this.dialog.shown) {
			int index = click.getIndex();
			// Without data or built tabs no request is sent, but the click is still consumed; the
			// click index equals the slot position because refresh adds tabs in slot order.
			if(this.dialog.isShowing() && this.dialog.data != null && this.dialog.loaded) {
				slotId = this.dialog.data.getSlots()[index].getId();
				packet = Packet.create((short)14612);
				Slot request = new Slot();
				request.setId(slotId);
				request.setType(1);
				packet.setBody(request);
				GameApp.getInstance().getConnection().send(packet);
				Tracker.track((short)14612, (short)14595);
			}

			context.consume();
		}
	}
}
