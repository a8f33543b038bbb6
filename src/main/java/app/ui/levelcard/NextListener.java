/*
 * Click action for ListScreen's next button: opens the shared InviteScreen instance and marks the
 * event consumed.
 */
package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class NextListener implements Action {
    final ListScreen owner;

    NextListener(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        InviteScreen.instance.open();
        event.consume();
    }
}
