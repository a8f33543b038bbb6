/*
 * Sends one item request to the server after a confirm dialog is accepted. The item id goes into
 * an Entry with count 1, which is written to a packet whose message id depends on the mode.
 */
package app.arena;

import com.game.app.Game;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.request.Entry;

public final class ActionPacketListener implements Action {
   private int itemId;
   private byte mode;

   public ActionPacketListener(int itemId, byte mode) {
      this.itemId = itemId;
      this.mode = mode;
   }

   @Override
   public final void perform(ActionContext context) {
      // Mode 0 sends message 12556. Mode 1 sends 12559 and also closes the item list singleton.
      // Any other mode sends nothing but still reaches the consume step.
      switch(this.mode) {
      case 0: {
         Packet message = Packet.create((short)12556);
         Entry entry = new Entry();
         entry.setId(this.itemId);
         entry.setCount(1);
         message.write(entry);
         Game.getInstance().getConnection().send(message);
         break;
      }
      case 1: {
         Packet message = Packet.create((short)12559);
         Entry entry = new Entry();
         entry.setId(this.itemId);
         entry.setCount(1);
         message.write(entry);
         Game.getInstance().getConnection().send(message);
         ItemListScreen.instance.close();
         break;
      }
      default:
         break;
      }

      // Unlike the other listeners, this one allows a null context and consumes only when one is
      // given.
      if(context != null) {
         context.consume();
      }

   }
}
