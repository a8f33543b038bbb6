/*
 * Starts a chat with the member held by its RefreshAction owner, using the member's player id and
 * name. It then consumes the event and closes the owner.
 */
package app.arena;

import app.chat.ChatRoom;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class StatusClickListener implements Action {
   final RefreshAction owner;

   StatusClickListener(RefreshAction owner) {
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      ChatRoom.instance.startTarget(this.owner.member.getPlayerId(), this.owner.member.getPlayerName());
      context.consume();
      this.owner.close();
   }
}
