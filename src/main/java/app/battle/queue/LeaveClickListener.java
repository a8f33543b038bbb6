/*
 * Click action that the 8350 handler gives the leave button when the local player holds seat 1; it
 * sends packet 8359.
 */
package app.battle.queue;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;

import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.event.action.Action;

final class LeaveClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  LeaveClickListener(BattleQueueScreen paramScreen)
  {
    this.screen = paramScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    // Registered before the send, so the tracker expects reply 24578.
    RequestTracker.expect((short)8359, (short)24578);
    
    Packet localPacket = Packet.create((short)8359);
    GameApp.getInstance().getConnection().send(localPacket);
    
    paramActionContext.consume();
  }
}
