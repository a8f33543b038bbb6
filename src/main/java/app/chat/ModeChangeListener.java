/*
 * Maps tab selections to chat modes: index 1 to mode 1, index 2 to mode 2, and index 3 to mode 4
 * only when a private target is set. Tabs 0 and 4 leave the mode unchanged.
 */
package app.chat;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ModeChangeListener implements Action {
	final ChatRoom owner;
	
	ModeChangeListener(ChatRoom owner) {
		this.owner = owner;
	}
	
	@Override
	public final void perform(ActionContext action) {
		int selectedButton = owner.modeButtons.getSelectedIndex();
		if (selectedButton == 1)
			owner.setMode(1);
		else if (selectedButton == 2)
			owner.setMode(2);
		else if (selectedButton == 3) {
			if (owner.seatIndex != 0)
				owner.setMode(4);
		}
	}
}
