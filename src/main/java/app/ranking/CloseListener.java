/*
 * Closes the owning player-selection panel when its close mark is tapped.
 */
package app.ranking;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The player menu's close mark. */
final class CloseListener implements Action {

    final SelectionPanel owner;

    CloseListener(SelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Acts on the owner it was built with.
        owner.close();
        context.consume();
    }
}
