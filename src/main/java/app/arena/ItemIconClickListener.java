/*
 * Opens the troop menu for a member row on the player info screen when that row is selected,
 * placing the menu at the touch point.
 */
package app.arena;

import engine.core.action.WidgetAction;
import engine.event.context.ActionContext;
import ui.event.core.input.TouchEvent;
import engine.widget.base.Widget;
import model.social.UnitInfo;

final class ItemIconClickListener extends WidgetAction {
   final PlayerInfoScreen owner;
   int index;

   public ItemIconClickListener(PlayerInfoScreen owner, engine.widget.image.ImageView widget) {
      super(widget);
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      if(this.widget.isSelected()) {
         // The context must be a TouchEvent, because its x and y position the menu; any other
         // context type fails this cast.
         TouchEvent pointer = (TouchEvent)context;
         byte[] options = new byte[3];

         for(byte option = 0; option < 3; option = (byte)(option + 1)) {
            options[option] = option;
         }

         // index is set by the owner right after construction and must point into the member array
         // that refresh last showed.
         UnitInfo member = this.owner.playerData.getMembers()[this.index];
         int x = pointer.x;
         int y = pointer.y;
         TroopMenu.instance.show(member, options, x, y);
      }

      // The event is consumed whether or not the row was selected.
      context.consume();
   }
}
