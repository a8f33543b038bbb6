/*
 * Closes the popup, the rank screen and the main screen, then starts a chat using the selected
 * player's id and first character's name.
 */
package app.ranking;

import app.chat.ChatRoom;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ReturnListener implements Action {
	final SelectionPanel owner;

	ReturnListener(SelectionPanel panel) {
		owner = panel;
	}

	@Override
	public final void onAction(ActionContext event) {
		event.consume();
		owner.close();
		RankScreen.INSTANCE.close();
		MainScreen.instance.close();
		// selected is still readable after close, because only show assigns it.
		ChatRoom.instance.startTarget(owner.selected.getId(), owner.selected.getCharacters()[0].getName());
	}
}
