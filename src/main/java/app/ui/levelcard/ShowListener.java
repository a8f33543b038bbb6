package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

/**
 * Click action for ListScreen's close button: closes ListScreen.INSTANCE and marks the event
 * consumed.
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
