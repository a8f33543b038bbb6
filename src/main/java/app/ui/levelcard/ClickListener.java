/*
 * Click action that closes the shared ItemListScreen instance and marks the event consumed; the
 * stored owner is never read.
 */
package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ClickListener implements Action {
    final ItemListScreen owner;

    ClickListener(ItemListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        ItemListScreen.instance.close();
        event.consume();
    }
}
