/*
 * Handles the use button of an item-list row by opening a confirm dialog that names the entry. The
 * confirmed action is an ActionPacketListener for the entry's id.
 */
package app.arena;

import com.game.app.Game;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.ui.prompt.ConfirmDialog;
import model.social.UnitInfo;

final class ItemUseListener implements Action {
   final ItemListScreen owner;
   private int index;

   public ItemUseListener(ItemListScreen owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void perform(ActionContext context) {
      UnitInfo item = (UnitInfo)this.owner.items.get(this.index);
      // Mode 1 uses the select wording and passes mode 1, which also closes the list after
      // sending. Every other mode uses the use wording and passes mode 0.
      if(this.owner.mode == 1) {
         ConfirmDialog.open(Game.getInstance().getString(ResourceIds.CONFIRM_SELECT_PREFIX) + item.getName() + Game.getInstance().getString(ResourceIds.CONFIRM_SELECT_SUFFIX), new ActionPacketListener(item.getId(), (byte)1), null);
      } else {
         ConfirmDialog.open(Game.getInstance().getString(ResourceIds.CONFIRM_USE_PREFIX) + item.getName() + Game.getInstance().getString(ResourceIds.CONFIRM_USE_SUFFIX), new ActionPacketListener(item.getId(), (byte)0), null);
      }

   }
}
