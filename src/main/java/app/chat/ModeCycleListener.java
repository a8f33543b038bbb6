/*
 * Steps the chat mode on each click of the mode indicator. Mode 1 goes to 2, mode 2 goes to 4 if a
 * private target is set and otherwise back to 1, and mode 4 goes to 1.
 */
package app.chat;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ModeCycleListener implements Action {
	/**
	 * Uses ChatRoom's assertion status, so an unknown mode throws only when assertions are on.
	 */
	private static final boolean assertionsDisabled = !ChatRoom.class.desiredAssertionStatus();
	final ChatRoom owner;
	
	ModeCycleListener(ChatRoom owner){
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		switch (owner.mode) {
		case 1:
			owner.setMode(2);
			break;
			
		case 2:
			if (owner.seatIndex != 0)
				owner.setMode(4);
			else
				owner.setMode(1);
			break;
			
		case 4:
			owner.setMode(1);
			break;
			
		default:
			if (!assertionsDisabled)
				throw new AssertionError();
		}
	}
}
