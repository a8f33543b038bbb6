/*
 * Change action of the start toggle: it sends packet 8360 when the toggle has any selection and
 * 8366 when the selection is empty or null, so each change sends exactly one of the two.
 */
package app.battle.queue;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.event.action.Action;

final class StartClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  StartClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    byte[] arrayOfByte = this.screen.startButton.getSelection();
    if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
      Packet localPacket = Packet.create((short)8360);
      GameApp.getInstance().getConnection().send(localPacket);
    } else {
      Packet localPacket = Packet.create((short)8366);
      GameApp.getInstance().getConnection().send(localPacket);
    }
  }
}
