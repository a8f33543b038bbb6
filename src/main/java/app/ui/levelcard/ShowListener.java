package app.ui.levelcard;

import engine.event.core.ActionContext;
import engine.event.handler.Action;

/**
 * Close action for the bracket screen.
 */
final class ShowListener implements Action {
    final ListScreen owner;

    ShowListener(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        ListScreen.INSTANCE.close();
        event.consume();
    }
}
