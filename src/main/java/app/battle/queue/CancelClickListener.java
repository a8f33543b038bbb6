/*
 * Reply listener registered for code 8352 on the queue screen; it shows the QUEUE_CANCELLED text
 * and consumes the event.
 */
package app.battle.queue;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class CancelClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  CancelClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_CANCELLED));
    paramActionContext.consume();
  }
}
