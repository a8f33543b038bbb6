/*
 * Click action for ListScreen's prev button: opens the shared FriendListScreen instance and marks
 * the event consumed.
 */
package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class PrevListener implements Action {
    final ListScreen owner;

    PrevListener(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        FriendListScreen.instance.open();
        event.consume();
    }
}
