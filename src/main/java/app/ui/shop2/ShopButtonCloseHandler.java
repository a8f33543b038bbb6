/*
 * Closes the owning ShopButton's notice window on a click and marks the event consumed; nothing
 * else changes.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The close button of the notice window. */
final class ShopButtonCloseHandler implements Action {
    final ShopButton owner;

    ShopButtonCloseHandler(ShopButton owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        context.consume();
    }
}
