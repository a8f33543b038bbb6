/*
 * Closes the open player menu on a tap anywhere else on the screen.
 */
package app.ranking;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A tap on the screen outside its buttons: closes the player menu if it is open. */
final class ScreenListener implements Action {

    final MainScreen owner;

    ScreenListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        if (SelectionPanel.instance.isShowing()) {
            SelectionPanel.instance.close();
        }
        // Consumed even when no menu was open, so these taps never pass further.
        context.consume();
    }
}
