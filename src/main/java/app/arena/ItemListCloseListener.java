/*
 * Closes its item list screen when the close button is pressed, then consumes the event.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ItemListCloseListener implements Action {
   final ItemListScreen owner;

   ItemListCloseListener(ItemListScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      this.owner.close();
      context.consume();
   }
}
