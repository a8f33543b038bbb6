/*
 * Poll action run by the screen's three-second timer: it asks with packet 8353 for the queues of
 * the current rule in the open slot tab.
 */
package app.battle.queue;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.event.action.Action;

import msg.queue.QueueRule;

final class SlotClickListener implements Action {
  
  final BattleQueueScreen screen;
  
  SlotClickListener(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    if (!this.screen.busy) {
      // The tab index becomes a one-bit mask, so tab 0 gives 1 and tab 2 gives 4; nothing is sent
      // while busy.
      byte b = (byte)(1 << this.screen.detailTabs.getSelectedIndex());
      
      Packet localPacket = Packet.create((short)8353);
      QueueRule request = new QueueRule();
      request.setId(this.screen.rule.getId());
      request.setSlotMask(b);
      request.prepare();
      localPacket.write(request);
      GameApp.getInstance().getConnection().send(localPacket);
    }
  }
}
