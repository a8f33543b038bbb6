/*
 * Inserts the clicked emoticon's tag into the chat input, then dismisses the picker tooltip. The
 * index is fixed when the cell is created.
 */
package app.chat;

import app.ui.tooltip.TooltipManager;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class EmoticonClickListener implements Action {
	byte index;
	
	EmoticonClickListener(byte index) {
		this.index = index;
	}
	
	@Override
	public final void perform(ActionContext action) {
		ChatRoom.instance.appendTag(index);
		TooltipManager.getInstance().dismiss();
	}
}
