/*
 * Click action for ListScreen's list button: opens the shared ItemListScreen instance and marks
 * the event consumed.
 */
package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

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
