/*
 * Opens the chat window when the preview panel is pressed, then marks the press as consumed.
 */
package app.chat;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ResetChatListener implements Action {
	final RecentMessages owner;
	
	ResetChatListener(RecentMessages owner) {
		this.owner = owner;
	}
	
	@Override
	public final void perform(ActionContext action) {
		ChatRoom.instance.show();
		action.consume();
	}
}
