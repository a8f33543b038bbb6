/*
 * Closes the arena challenge screen when the back image is tapped.
 */
package app.ranking;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The back image: closes the arena challenge screen. */
final class BackListener implements Action {

    final MainScreen owner;

    BackListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Closes the shared MainScreen.instance, not the owner passed in.
        MainScreen.instance.close();
        context.consume();
    }
}
