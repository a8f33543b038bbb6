/*
 * Only consumes the tap: the event stops at this decline button and nothing reaches the server.
 */
package app.dialog;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Decline button of the points recovery dialog: nothing is sent; the dialog has closed itself. */
final class DeclineRecoverPointsListener implements Action {
	final RecoverPointsListener owner;

	DeclineRecoverPointsListener(RecoverPointsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		action.consume();
	}
}
