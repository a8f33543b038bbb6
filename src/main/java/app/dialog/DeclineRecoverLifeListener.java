/*
 * Only consumes the tap, so the event goes no further than this decline button and no request is
 * made.
 */
package app.dialog;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Decline button of the life recovery dialog: nothing is sent; the dialog has closed itself. */
final class DeclineRecoverLifeListener implements Action {
	final RecoverLifeListener owner;

	DeclineRecoverLifeListener(RecoverLifeListener owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		action.consume();
	}
}
