/*
 * Tab-change action for the garrison panel: it only consumes the event, accepts a null context and
 * changes no state.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class BackListener implements Action {
	final GarrisonPanel panel;

	BackListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		if (context != null) {
			context.consume();
		}

	}
}
