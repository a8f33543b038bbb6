/*
 * Button action for the arena panel's open button: it opens the main menu screen and consumes the
 * click.
 */
package app.arena;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class OpenHandler implements Action {
	final ArenaPanel panel;

	OpenHandler(final ArenaPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		MainMenuScreen.instance.open();
		ctx.consume();
	}
}
