/*
 * Rebuilds the history list when the tab selection changes. Tab 0 shows a label for every stored
 * ScoreItem, and tab 1 only those whose source or target id equals the current player's id. Labels
 * are made fresh from screen.entries and recorded in entryViews, and currentTab is updated so
 * choosing the same tab again does nothing.
 */
package app.dialog;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.gfx.paint.Stroke;
import engine.widget.TextLabel;
import app.data.player.PlayerStore;
import model.player.Player;
import model.score.ScoreItem;

import java.util.concurrent.CopyOnWriteArrayList;

final class TabListener implements Action {

   final ScoreScreen screen;

   TabListener(ScoreScreen screen){
      this.screen = screen;
   }

   @Override
   public final void onEvent(ActionContext event) {
      // Only the first selected index is used.
      byte selected = screen.tabBar.getSelection()[0];
      if (screen.currentTab != selected) {
         // Views are rebuilt from entries, which is left untouched, so switching tabs loses no
         // history.
         screen.entryList.clear();
         screen.entryViews.clear();
         switch (selected) {
            case 1:{
               Player info = PlayerStore.current.getPlayer();
               for(ScoreItem item : (CopyOnWriteArrayList<ScoreItem>) screen.entries){
                  // An item shows when the player is either party: for player id 7, both an item
                  // with target 7 and one with source 7 pass.
                  if(item.getTargetId() == info.getId() || item.getSourceId() == info.getId()){
                     TextLabel dummy = new TextLabel(item.toString(),0xffffffff,18);
                     dummy.setMaxWidth(98);
                     dummy.setWrap();
                     dummy.setMargin(5,0,0,0);
                     dummy.setAlign(HAlign.Center);
                     dummy.setBackground(new Stroke(0xff775d3c,1,8));
                     screen.entryList.add(dummy);
                     screen.entryViews.add(dummy);
                  }
               }
               break;
            }
            case 0:{
               for(ScoreItem item : (CopyOnWriteArrayList<ScoreItem>) screen.entries){
                  TextLabel dummy = new TextLabel(item.toString(),0xffffffff,18);
                  dummy.setMaxWidth(98);
                  dummy.setWrap();
                  dummy.setMargin(5,5,0,0);
                  dummy.setAlign(HAlign.Center);
                  dummy.setBackground(new Stroke(0xff775d3c,1,8));
                  screen.entryList.add(dummy);
                  screen.entryViews.add(dummy);
               }
               break;
            }
         }

         // Recorded after the rebuild; any selection other than 0 or 1 leaves the list empty but
         // is still recorded.
         screen.currentTab = (byte) selected;
         screen.entryList.refresh();
      }
   }
}
