/*
 * Turns the packets ScoreScreen listens for into updates of that screen. The packet code picks a
 * model object to read the body into. The values read are then copied into the screen's widgets
 * and its shared fields: stats, the two bar arrays, the three player rows and the capped entry
 * history. Code 8306 creates screen.stats, and 8308 later writes single fields into that same
 * object, so 8308 relies on 8306 having been handled first. Codes 8305 and 8309 place name tags
 * with the same level lookup that ScoreScreen.addRewardItem uses, and every event is completed
 * after the switch.
 */
package app.dialog;

import com.game.app.Client;
import com.game.app.Texts;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.gfx.paint.Stroke;
import engine.ui.Tag;
import engine.widget.TextLabel;
import engine.ui.base.Icon;
import game.ui.widget.ColoredText;
import core.entity.Entry;
import model.score.ScoreInfo;
import model.score.ScoreItem;
import model.score.ScoreList;
import model.score.ScoreUpdate;
import model.score.SlotChange;
import model.score.SlotUpdate;
import model.score.StatsData;

import java.util.List;

/**
 * A single instance is registered for six packet codes, so it tells them apart by packet.getCode()
 * rather than by which listener fired.
 */
final class PacketHandler implements Action {

   final ScoreScreen screen;

   PacketHandler(ScoreScreen screen){
      this.screen = screen;
   }

   @Override
   public final void onEvent(ActionContext event) {

      // ScoreScreen registers this handler only through PacketEvent.of listeners, which is why the
      // context can be cast to PacketEvent.
      Packet packet = ((PacketEvent) event).packet;

      switch (packet.getCode()) {
         case 8306: {
            // A fresh ScoreInfo replaces any earlier one; the later 8308 updates and
            // refreshState's null check both depend on this field.
            screen.stats = new ScoreInfo();
            // After the read, the four reward texts are filled: each Icon's content is the
            // ColoredText set up in buildDetailPanels, in the order score, bonus, average, streak.
            // The (int) cast drops any fraction from score and bonus.
            packet.read(screen.stats);
            ((ColoredText)screen.rewardTexts[0].getContent()).setText(" " + (int) screen.stats.getScore());
            ((ColoredText)screen.rewardTexts[1].getContent()).setText(" " + (int) screen.stats.getBonus());
            ((ColoredText)screen.rewardTexts[2].getContent()).setText(" " + screen.stats.getAverage());
            ((ColoredText)screen.rewardTexts[3].getContent()).setText(" " + screen.stats.getStreak());
            // The claim button is visible only while stats are not locked.
            screen.actionButton.setVisible(!screen.stats.isLocked());
            // Built as prefix + whole percent + "%", so a percent of 45 shows as the prefix
            // followed by 45%.
            screen.percentLabel.setText(Client.get().text(Texts.PERCENT_PREFIX)+(int) screen.stats.getPercent()+"%");
            break;
         }
         case 8305: {
            StatsData data = new StatsData();
            packet.read(data);

            int time = data.getTime();
            // The timer takes the snapshot's time widened to long.
            screen.timer.setValue((long) time);

            // 8305 is a full snapshot: every bar on both sides is emptied before the rewards are
            // re-added, so tags from earlier packets never pile up.
            for(int i=0;i<screen.upperBars.length;i++){
               screen.upperBars[i].clear();
               screen.lowerBars[i].clear();
            }

            // A null rewards array leaves every bar empty.
            if(data.getRewards()!=null){
               for(int i=0;i<data.getRewards().length;i++){
                  screen.addRewardItem(data.getRewards()[i]);
               }
            }

            // Rows are emptied first, so any slot the packet does not list ends up with no player.
            for (int i = 0; i < screen.rows.length; i++) {
               screen.rows[i].setPlayer((Entry)null);
            }

            if (data.getRows() != null) {
               Entry rows[] = data.getRows();
               for (int i = 0; i < rows.length; i++) {
                  // Each entry's slot() picks which of the three rows it fills.
                  screen.rows[rows[i].slot()].setPlayer(rows[i]);
               }
            }
            break;
         }
         case 8309: {

            SlotUpdate update = new SlotUpdate();
            packet.read(update);

            // 8309 carries changes to apply on top of the last snapshot rather than a full state.
            if (update.getChanges() != null) {
               SlotChange changes[] = update.getChanges();
               for (int i = 0; i < changes.length; i++) {
                  // Kind 0 adds a tag just as a snapshot reward does, kind 1 removes one, and any
                  // other kind is ignored.
                  switch (changes[i].getKind()) {
                     case 0:
                        screen.addRewardItem(changes[i].getEntry());
                        break;
                     case 1:{
                        Entry entry = changes[i].getEntry();
                        byte newPos = entry.slot();
                        short value = entry.value();
                        int levelPos = 0;
                        // The first range whose inclusive bounds hold value wins. For example, 75
                        // fails 15-39 and 40-59 and stops at index 2 (60-79).
                        for(;levelPos<ScoreScreen.levelRanges.length;levelPos++){
                           if(value >= ScoreScreen.levelRanges[levelPos][0] && value <= ScoreScreen.levelRanges[levelPos][1]){
                              break;
                           }
                        }
                        // values outside every range go into the first range
                        if(levelPos == ScoreScreen.levelRanges.length){
                           // A value such as 10 or 201 runs the loop to its end, leaving levelPos
                           // at 7.
                           levelPos = 0;
                        }
                        // Slot 0 searches upperBars and slot 1 lowerBars, the same sides
                        // addRewardItem uses; other slots remove nothing.
                        switch(newPos){
                           case 0:{
                              for(Object part : screen.upperBars[levelPos].children()){
                                    // Only Tag children are checked, by comparing their text with
                                    // the entry name.
                                    if(part instanceof Tag){
                                       Tag nextPart = (Tag)part;
                                       if(nextPart.getText().equals(entry.name())){
                                          screen.upperBars[levelPos].remove(nextPart);
                                          // The break stops at the first match, so one tag goes
                                          // even if the name appears twice, and iteration never
                                          // continues over the changed children.
                                          break;
                                       }
                                    }
                              }
                              break;
                           }
                           case 1:{
                              for(Object part : screen.lowerBars[levelPos].children()){
                                    if(part instanceof Tag){
                                       Tag nextPart = (Tag)part;
                                       if(nextPart.getText().equals(entry.name())){
                                          screen.lowerBars[levelPos].remove(nextPart);
                                          break;
                                       }
                                    }
                              }
                              break;
                              }
                        }
                     }break;
                  }
               }
            }
            // Listed rows are refilled and re-enabled, while unlisted rows keep their current
            // player, unlike the 8305 snapshot.
            if (update.getRows() != null) {
               Entry rows[] = update.getRows();
               for (int i = 0; i < rows.length; i++) {
                  screen.rows[rows[i].slot()].setPlayer(rows[i]);
                  screen.rows[rows[i].slot()].setEnabled(true);
               }
            }
            break;
         }
         case 8308: {
            ScoreUpdate info = new ScoreUpdate();
            packet.read(info);

            // Each field is applied only when the packet marks it present, and the stored stats
            // change together with their label so later reads match what is shown.
            if(info.hasScore()){
               ColoredText text = (ColoredText) screen.rewardTexts[0].getContent();
               screen.stats.setScore(info.getScore());
               text.setText(" "+(int) screen.stats.getScore());
            }
            if(info.hasBonus()){
               ColoredText text = (ColoredText) screen.rewardTexts[1].getContent();
               screen.stats.setBonus(info.getBonus());
               text.setText(" "+(int) screen.stats.getBonus());
            }
            if(info.hasAverage()){
               ColoredText text = (ColoredText) screen.rewardTexts[2].getContent();
               screen.stats.setAverage(info.getAverage());
               text.setText(" "+screen.stats.getAverage());
            }
            if(info.hasStreak()){
               ColoredText icon = (ColoredText) screen.rewardTexts[3].getContent();
               screen.stats.setStreak(info.getStreak());
               icon.setText("  "+screen.stats.getStreak());
            }
            // The toast appears whenever the locked flag is sent, whether it turns locking on or
            // off.
            if(info.hasLocked()){
               screen.stats.setLocked(info.getLocked());
               screen.actionButton.setVisible(!screen.stats.isLocked());
               Client.toast(Client.get().text(Texts.LOCKED_NOTICE));
            }
            if(info.hasPercent()){
               // A percent of zero only shows a notice; the stored percent and the label keep
               // their old values.
               if(info.getPercent() == 0){
                  screen.messageLog.setMessage(Client.get().text(Texts.NO_PERCENT_NOTICE));
               }else {
                  screen.messageLog.setMessage(Client.get().text(Texts.PERCENT_NOTICE));
                  screen.stats.setPercent(info.getPercent());
                  screen.percentLabel.setText(Client.get().text(Texts.PERCENT_PREFIX) + (int) screen.stats.getPercent() + "%");
               }
            }
            if (info.hasComplete()) {
               screen.stats.setComplete(info.getComplete());
               // When complete is true, the message log is shown on the second tab bar's view
               // before its text is set.
               if (screen.stats.isComplete()) {
                  screen.messageLog.show(screen.secondTabBar.getView());
                  screen.messageLog.setMessage(Client.get().text(Texts.COMPLETE_NOTICE));
               }
            }
            break;
         }
         case 8310: {
            // Closes only when the shared instance is both showing and ready; otherwise the
            // request is kept in pendingRefresh.
            if(ScoreScreen.instance.isShowing() && ScoreScreen.instance.isReady()){
               screen.close();
            }else {
               ScoreScreen.pendingRefresh = true;
            }
            break;
         }
         case 8312:{
            ScoreList list = new ScoreList();
            packet.read(list);

            if (list.getItems() != null) {
               ScoreItem scores[] = list.getItems();
               for (int i = 0; i < scores.length; i++) {

                  // History is capped at 30: when full, the oldest item and its view at index 0
                  // are dropped before the new one is added, so the 31st item pushes out the
                  // first.
                  if(screen.entries.size() == 30){
                     screen.entries.remove(0);
                     TextLabel oldView = (TextLabel)screen.entryViews.get(0);
                     if(screen.entryList.contains(oldView)){
                        screen.entryList.remove(oldView);
                     }
                     screen.entryViews.remove(0);
                  }
                  // Each item is shown as a wrapped, centred label of its toString text, styled
                  // like the labels TabListener builds.
                  TextLabel item = new TextLabel(scores[i].toString(),0xffffffff,18);
                  item.setMaxWidth(98);
                  item.setWrap();
                  item.setMargin(5,5,0,0);
                  item.setAlign(HAlign.Center);
                  item.setBackground(new Stroke(0xff775d3c, 1, 8));
                  screen.entryList.add(item);
                  screen.entryViews.add(item);
                  screen.entries.add(scores[i]);
                  // The list is refreshed after each item, not once per packet.
                  screen.entryList.refresh();
               }
            }
            break;
         }
      }
      // Completing here covers every code, including any without a case.
      event.complete();
   }
}
