/*
 * Validates the name typed into the main menu. If the name is valid, it sends the name to the
 * server and closes the menu.
 */
package app.arena;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.common.RequestWaiter;
import engine.widget.Toast;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import proto.garrison.PlayerInfo;

final class NameSubmitListener implements Action {
   final MainMenuScreen owner;

   NameSubmitListener(MainMenuScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      String name = this.owner.nameField.getText();
      // A null or empty name shows the empty-name toast, and more than 5 characters shows the
      // too-long toast. So "abcde" is sent and "abcdef" is not.
      if(name != null && name.length() > 0) {
         if(name.length() > 5) {
            Toast.show(Game.getInstance().getString(ResourceIds.NAME_TOO_LONG));
         } else {
            Packet message = Packet.create((short)12544);
            PlayerInfo info = new PlayerInfo();
            info.setName(name);
            // The name goes out in a PlayerInfo with type 2 under message 12544. The menu closes
            // before RequestWaiter waits with ids 12544 and 12580.
            info.setType(2);
            message.write(info);
            Game.getInstance().getConnection().send(message);
            MainMenuScreen.instance.close();
            RequestWaiter.waitFor((short)12544, (short)12580);
         }
      } else {
         Toast.show(Game.getInstance().getString(ResourceIds.NAME_EMPTY));
      }

      context.consume();
   }
}
