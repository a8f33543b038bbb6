/*
 * Click action for the first corner button: it requests reward collection with packet 8365 when
 * the room shows rewards.
 */
package app.battle.queue;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.event.action.Action;

final class CollectClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  CollectClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    // Before packet 8345 has filled roomInfo, the click does nothing; a reward count of 0 shows
    // QUEUE_NO_REWARD instead.
    if (this.screen.roomInfo != null)
    {
      if (this.screen.roomInfo.getRewardCount() > 0)
      {
        Packet localPacket = Packet.create((short)8365);
        GameApp.getInstance().getConnection().send(localPacket);
      }
      else {
        GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_NO_REWARD));
      }
    }
    paramActionContext.consume();
  }
}
