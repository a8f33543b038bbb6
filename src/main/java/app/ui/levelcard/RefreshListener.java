package app.ui.levelcard;

import engine.event.core.ActionContext;
import engine.event.handler.Action;

/**
 * Opens the ItemListScreen and consumes the event so it does not propagate further.
 */
final class RefreshListener implements Action {
    final ListScreen owner;

    RefreshListener(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        ItemListScreen.instance.open();
        event.consume();
    }
}
