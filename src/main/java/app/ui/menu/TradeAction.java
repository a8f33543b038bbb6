/*
 * Handles the context menu's second button: it starts a chat room target with the contact's id and
 * name, then closes the menu.
 */
package app.ui.menu;

import app.chat.ChatRoom;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class TradeAction implements Action {
    final ContextMenu owner;
    
    TradeAction(ContextMenu owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext cons) {
		ChatRoom.instance.startTarget(owner.target.getId(), owner.target.getName());
		owner.close();
		cons.consume();
	}
}
