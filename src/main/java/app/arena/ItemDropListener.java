/*
 * Handles the drop button of an item-list row. In mode 0 it opens a confirm dialog naming the
 * entry, and accepting it lets an ActionPacketListener in mode 0 send the request. In other modes
 * a click does nothing.
 */
package app.arena;

import com.game.app.Game;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.ui.prompt.ConfirmDialog;
import model.social.UnitInfo;

final class ItemDropListener implements Action {
   final ItemListScreen owner;
   private int index;

   public ItemDropListener(ItemListScreen owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void perform(ActionContext context) {
      // The entry is read by row index at click time, so it matches the list as last sorted and
      // rebuilt.
      UnitInfo item = (UnitInfo)this.owner.items.get(this.index);
      if(this.owner.mode == 0) {
         ConfirmDialog.open(Game.getInstance().getString(ResourceIds.CONFIRM_DROP_PREFIX) + item.getName() + Game.getInstance().getString(ResourceIds.CONFIRM_DROP_SUFFIX), new ActionPacketListener(item.getId(), (byte)0), null);
      }

   }
}
