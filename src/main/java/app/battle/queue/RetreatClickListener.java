/*
 * Click action for the retreat button: leaves the current queue through sendSeatLeave (packet
 * 8357).
 */
package app.battle.queue;

import com.game.duel.RequestTracker;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class RetreatClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  RetreatClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    // Without a current queue nothing is sent; otherwise reply 8358 is expected, and its handler
    // returns to the join panel.
    if (this.screen.stateData != null)
    {
      RequestTracker.expect((short)8357, (short)8358);
      BattleQueueScreen.sendSeatLeave(this.screen.stateData.getId());
    }
    paramActionContext.consume();
  }
}
