/*
 * Removes an entry from a request panel. It sends message 12552 carrying the entry's id and count
 * 1, then takes the entry off the panel right after sending and consumes the event.
 */
package app.arena;

import com.game.app.Game;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.request.Entry;
import model.social.UnitInfo;

public final class ItemRemoveListener implements Action {
   private UnitInfo item;
   private RequestPanel panel;

   public ItemRemoveListener(UnitInfo item, RequestPanel panel) {
      this.item = item;
      this.panel = panel;
   }

   @Override
   public final void perform(ActionContext context) {
      Packet message = Packet.create((short)12552);
      Entry entry = new Entry();
      entry.setId(this.item.getId());
      entry.setCount(1);
      message.write(entry);
      Game.getInstance().getConnection().send(message);
      this.panel.removeEntry(this.item);
      context.consume();
   }
}
