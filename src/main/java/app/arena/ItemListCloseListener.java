package app.arena;

import engine.core.action.Action;
import engine.core.input.ActionContext;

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
