/*
 * Move menu action: closes the player info screen and the arena panel if they are open. It then
 * opens the embedded chapter view when the menu's unit is the current player, or the chapter of
 * that unit otherwise.
 */
package app.arena;

import app.data.account.AccountManager;
import app.inventory.ui.ChapterPanel;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class MoveListener implements Action {
	final TroopMenu menu;

	MoveListener(TroopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform(ActionContext context) {
		// Compares the unit's id with the logged-in player's id; both branches hide the menu after
		// opening the chapter view.
		if (AccountManager.INSTANCE.getCurrentPlayer().getPlayerId() == this.menu.unit.getId()) {
			if (PlayerInfoScreen.instance.isShowing()) {
				PlayerInfoScreen.instance.hide();
			}

			if (ArenaPanel.instance.active) {
				ArenaPanel.instance.hide();
			}

			ChapterPanel.embedded.show();
			this.menu.hide();
		} else {
			if (PlayerInfoScreen.instance.isShowing()) {
				PlayerInfoScreen.instance.hide();
			}

			if (ArenaPanel.instance.active) {
				ArenaPanel.instance.hide();
			}

			ChapterPanel.openChapter(this.menu.unit.getId());
			this.menu.hide();
		}

		context.consume();
	}
}
