/*
 * Handles the popup's first option. For the player's own entry it shows the embedded chapter
 * panel; otherwise it opens the chapter for the selected id. Either way it closes the popup and
 * consumes the event.
 */
package app.ranking;

import app.inventory.ui.ChapterPanel;

import client.data.cache.PlayerData;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class JoinListener implements Action {
	final SelectionPanel owner;

	JoinListener(SelectionPanel panel) {
		owner = panel;
	}

	@Override
	public final void onAction(ActionContext event) {
		if (PlayerData.INSTANCE.self().getId() == owner.selected.getId()) {
			ChapterPanel.embedded.show();
			owner.close();
		}
		else {
			ChapterPanel.openChapter(owner.selected.getId());
			owner.close();
		}
		event.consume();
	}
}
