/*
 * On a tap, closes the owning main menu screen and consumes the event, so no other listener also
 * reacts to it.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The back (X) button of the create dialog: closes it without sending anything. */
final class BackButtonListener implements Action {
    final MainMenuScreen owner;

    BackButtonListener(MainMenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        owner.close();
        context.consume();
    }
}
