package app.arena;

import engine.core.action.Action;
import engine.core.input.ActionContext;

final class PlayerInfoCloseListener implements Action {
   final PlayerInfoScreen owner;

   PlayerInfoCloseListener(PlayerInfoScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      this.owner.close();
      context.consume();
   }
}
