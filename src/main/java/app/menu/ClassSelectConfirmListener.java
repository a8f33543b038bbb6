/*
 * Closes the class selection screen, shows the RoleListScreen singleton and consumes the event so
 * it goes no further.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ClassSelectConfirmListener implements Action {

	ClassSelectConfirmListener(ClassSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void perform(ActionContext context) {
		screen.close();
		RoleListScreen.getInstance().show();
		context.consume();
	}

	final ClassSelectScreen screen;
}
