/*
 * Redraws the given ChapterPanel on any event it is registered for, without consuming the event.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class RefreshHandler implements Action {

	final ChapterPanel panel;

	RefreshHandler(ChapterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		panel.onRun();
	}
}
