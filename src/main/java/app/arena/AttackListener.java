/*
 * Menu action that closes the player info screen and the arena panel if either is open, starts a
 * chat target on the menu's unit by id and name, then hides the menu.
 */
package app.arena;

import app.chat.ChatRoom;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class AttackListener implements Action {
	final TroopMenu menu;

	AttackListener(TroopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform(ActionContext context) {
		if (PlayerInfoScreen.instance.isShowing()) {
			PlayerInfoScreen.instance.hide();
		}

		if (ArenaPanel.instance.active) {
			ArenaPanel.instance.hide();
		}

		ChatRoom.instance.startTarget(this.menu.unit.getId(), this.menu.unit.getName());
		context.consume();
		this.menu.hide();
	}
}
