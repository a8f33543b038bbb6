/*
 * Closes the owning MainMenu dialog on a click and marks the event consumed; nothing is sent to
 * the server.
 */
package app.ui.panel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Closes the challenge attempts dialog. */
final class MainMenuCloseListener implements Action {

    final MainMenu owner;

    MainMenuCloseListener(MainMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        context.consume();
    }
}
