/*
 * Acts on the member held by its RefreshAction owner. If that member is the session's own player,
 * it dismisses the embedded chapter panel; otherwise it opens the chapter for the member's player
 * id. The owner is closed in both cases and the event consumed.
 */
package app.arena;

import app.inventory.ui.ChapterPanel;
import app.data.session.Session;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ToggleActionListener implements Action {
   final RefreshAction owner;

   ToggleActionListener(RefreshAction owner) {
      this.owner = owner;
   }

   @Override
   public final void perform(ActionContext context) {
      if(Session.instance.getPlayer().getId() == this.owner.member.getPlayerId()) {
         ChapterPanel.embedded.dismiss();
         this.owner.close();
      } else {
         ChapterPanel.openChapter(this.owner.member.getPlayerId());
         this.owner.close();
      }

      context.consume();
   }
}
