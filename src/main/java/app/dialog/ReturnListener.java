/*
 * Closes the shared ScoreScreen.instance, not its own screen field, when triggered, then completes
 * the event.
 */
package app.dialog;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ReturnListener implements Action {

   final ScoreScreen screen;

   ReturnListener(ScoreScreen screen){
      this.screen = screen;
   }

   @Override
   public final void onEvent(ActionContext event) {
      ScoreScreen.instance.close();
      event.complete();
   }
}
