/*
 * Reply listener for code 8355: shows the QUEUE_CLOSED text and returns the action page to its
 * join state.
 */
package app.battle.queue;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class CloseClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  CloseClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_CLOSED));
    this.screen.seatsPanel.setVisible(false);
    this.screen.joinPanel.setVisible(true);
    this.screen.joinArea.setVisible(true);
    // Clearing stateData marks the player as out of a queue, so onHide and retreat send no seat
    // packet.
    this.screen.stateData = null;
    paramActionContext.consume();
  }
}
