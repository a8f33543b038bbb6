/*
 * Handles each queue packet the screen registers by switching on the packet type and writing the
 * decoded data into the screen's fields and widgets. 8345 loads the rules and counters; 8347 opens
 * the action page with one slot's queue list; 8350 and 8351 show the joined queue's seats; 8354
 * applies list changes; 8358 and 8361 drop the joined queue; 8362 patches counters; 8363 starts
 * the next pending battle. The 8347 and 8354 cases read screen.rule and 8351 reads stateData, so
 * they depend on 8345 or 8350 having arrived first. The event is consumed after every case.
 */
package app.battle.queue;

import app.battle.style.PanelBackground;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.scene.BattlePlayer;
import com.game.duel.DuelPanel;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.time.RepeatTimer;

import msg.battle.PendingBattle;
import msg.common.Entry;
import msg.queue.QueueList;
import msg.queue.QueueRule;
import msg.queue.QueueState;
import msg.queue.QueueUpdate;
import msg.queue.QueueUpdateList;
import msg.queue.RoomInfo;

import java.util.List;

final class ServerPacketHandler implements Action {
  
  final BattleQueueScreen screen;
  
  ServerPacketHandler(BattleQueueScreen paramBattleQueueScreen)
  {
    this.screen = paramBattleQueueScreen;
  }
  
  @Override
  public final void perform(ActionContext paramActionContext) {
    Packet localPacket1 = ((PacketEvent)paramActionContext).packet;
    switch (localPacket1.getType())
    {
    case 8345: 
      this.screen.roomInfo = new RoomInfo();
      localPacket1.read(this.screen.roomInfo);
      QueueRule[] rules = this.screen.roomInfo.getRules();
      
      // The old rows are removed first, so a repeated 8345 packet does not duplicate them.
      this.screen.gameList.removeAll();
      
      
      if (rules != null)
      {
        for (int i = 0; i < rules.length; i++)
        {
          RoomEntry roomEntry = new RoomEntry(this.screen);
          roomEntry.bind(rules[i]);
          this.screen.gameList.add(roomEntry);
          // Only the first rule is selected: its row is highlighted, its first name fills
          // ruleLabel and it becomes screen.rule. With no rules, rule keeps its previous value,
          // which onShow's reset set to null.
          if (i == 0)
          {
            this.screen.selectedItem = roomEntry;
            this.screen.selectedItem.setHighlight(new PanelBackground());
            this.screen.ruleLabel.setText(roomEntry.rule.getNames()[0]);
            this.screen.rule = roomEntry.rule;
          }
        }
      }
      // Counters are shown as prefix text followed by the number, for example the entry-count
      // prefix then 3.
      this.screen.labels[0].setText(BattleQueueScreen.topLabels[0] + (int)this.screen.roomInfo.getEntryCount());
      this.screen.labels[1].setText(BattleQueueScreen.topLabels[1] + (int)this.screen.roomInfo.getRewardCount());
      break;
    case 8347: 
      this.screen.teamList = new QueueList();
      localPacket1.read(this.screen.teamList);
      
      // The reply ends any busy state, and the rule page is swapped for the action page.
      this.screen.busy = false;
      this.screen.rootPanel.setVisible(false);
      this.screen.actionSheet.setVisible(true);
      
      byte slotMask = this.screen.rule.getSlotMask();
      
      for (int i = 0; i < this.screen.slotTitles.length; i++) {
        this.screen.slotTitles[i].setVisible(false);
      }
      for (int i = 0; i < this.screen.loops.length; i++) {
        this.screen.loops[i].removeAll();
      }
      // Each slot mask bit unhides one tab: mask 5 (binary 101) shows tabs 0 and 2 and keeps tab 1
      // hidden.
      if ((slotMask & 0x1) != 0) {
        this.screen.slotTitles[0].setVisible(true);
      }
      if ((slotMask & 0x2) != 0) {
        this.screen.slotTitles[1].setVisible(true);
      }
      if ((slotMask & 0x4) != 0) {
        this.screen.slotTitles[2].setVisible(true);
      }
      
      // Rows below go into the list of the tab selected here, so with pendingMode 2 they land in
      // loops[2].
      this.screen.detailTabs.selectTab(this.screen.pendingMode);
      // A fresh list starts from the join panel, with the seats hidden.
      this.screen.seatsPanel.setVisible(false);
      this.screen.joinPanel.setVisible(true);
      this.screen.joinArea.setVisible(true);
      
      QueueState[] usersb = this.screen.teamList.getStates();
      if (usersb != null)
      {
        for (int i = 0; i < usersb.length; i++)
        {
          PlayerEntry localRowItem = new PlayerEntry(this.screen, usersb[i]);
          this.screen.loops[this.screen.detailTabs.getSelectedIndex()].add(localRowItem);
        }
      }
      // polls the selected slot every three seconds
      if (this.screen.ticker == null)
      {
        // Created only when absent, so repeated 8347 packets reuse the running timer.
        this.screen.ticker = new RepeatTimer(3000, this.screen.slotListener, true);
        this.screen.ticker.start();
      }
      break;
    case 8350: 
      this.screen.stateData = new QueueState();
      localPacket1.read(this.screen.stateData);
      
      this.screen.joinPanel.setVisible(false);
      this.screen.seatsPanel.setVisible(true);
      this.screen.joinArea.setVisible(false);
      this.screen.startButton.clearSelection();
      
      Entry[] arrayOfUserEntryB = this.screen.stateData.getSeats();
      // Seats beyond the number of entries stay hidden; two entries show seats 0 and 1 and hide
      // seat 2.
      for (int i = 0; i < this.screen.seats.length; i++) {
        this.screen.seats[i].setVisible(false);
      }
      if (arrayOfUserEntryB != null)
      {
        for (int i = 0; i < arrayOfUserEntryB.length; i++)
        {
          this.screen.seats[i].setVisible(true);
          this.screen.seats[i].bind(arrayOfUserEntryB[i]);
        }
      }
      // Seat index 1 gets the leave, retreat and start controls, with a new LeaveClickListener
      // each time; any other seat, or -1, hides them.
      if (this.screen.findSeatIndex() == 1)
      {
        GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_LEADER_NOTICE));
        
        this.screen.leaveButton.setVisible(true);
        this.screen.retreatButton.setVisible(true);
        
        this.screen.leaveButton.setOnClick(new LeaveClickListener(this.screen));
        
        this.screen.startButton.setVisible(true);
        this.screen.startButton.clearSelection();
      }
      else
      {
        GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_MEMBER_NOTICE));
        this.screen.leaveButton.setVisible(false);
        this.screen.startButton.setVisible(false);
        this.screen.startButton.clearSelection();
        this.screen.retreatButton.setVisible(false);
      }
      break;
    case 8351: 
      QueueState updatee = new QueueState();
      localPacket1.read(updatee);
      
      // Only fields present in the update are applied: the count when set, and the seat list,
      // rebuilt as in 8350, when set.
      if (updatee.hasCount())
      {
        this.screen.stateData.setCount(updatee.getCount());
      }
      
      if (updatee.hasSeats())
      {
        for (int i = 0; i < this.screen.seats.length; i++) {
          this.screen.seats[i].setVisible(false);
        }
        Entry[] arrayOfUserEntryC = updatee.getSeats();
        if (arrayOfUserEntryC != null)
        {
          for (int i = 0; i < arrayOfUserEntryC.length; i++)
          {
            this.screen.seats[i].setVisible(true);
            this.screen.seats[i].bind(arrayOfUserEntryC[i]);
          }
        }
      }
      
      break;
    case 8354: 
      QueueUpdateList updateList = new QueueUpdateList();
      localPacket1.read(updateList);
      QueueUpdate[] usersd = updateList.getUpdates();
      
      // The open tab is read once, and every update in the packet is matched against it.
      int tabIndex = this.screen.detailTabs.getSelectedIndex();
      if (usersd != null)
      {
        for (int i = 0; i < usersd.length; i++)
        {
          QueueState changedState = usersd[i].getState();
          
          // only updates for the current rule and the open slot tab are shown
          boolean flag = false;
          if (changedState.getRuleId() == this.screen.rule.getId()) {
            // Only single-bit masks map to a tab; any other mask, for example 3, leaves flag
            // false, and the update is skipped.
            switch (changedState.getSlotMask())
            {
            case 1: 
              flag = tabIndex == 0;
              break;
            case 2: 
              flag = tabIndex == 1;
              break;
            case 4: 
              flag = tabIndex == 2;
            }
          }
          if (flag)
          {
            PlayerEntry localRowItem;
            List localList;
            switch (usersd[i].getAction())
            {
            // Action 1 appends a new row, 2 removes rows with the same queue id, and 0 refreshes
            // matching rows in place; other values are ignored.
            case 1: 
              localRowItem = new PlayerEntry(this.screen, changedState);
              this.screen.loops[tabIndex].add(localRowItem);
              break;
            case 2: 
              localList = this.screen.loops[tabIndex].getChildren();
              // Walks backwards so that removing a row does not shift the rows still to be
              // checked.
              for (int j = localList.size() - 1; j >= 0; j--)
              {
                PlayerEntry localRowItem1 = (PlayerEntry)localList.get(j);
                if (localRowItem1.state.getId() == changedState.getId()) {
                  this.screen.loops[tabIndex].remove(localRowItem1);
                }
              }
              break;
            case 0: 
              localList = this.screen.loops[tabIndex].getChildren();
              int k = localList.size();
              for (int j = 0; j < k; j++)
              {
                PlayerEntry localRowItem1 = (PlayerEntry)localList.get(j);
                if (localRowItem1.state.getId() == changedState.getId()) {
                  localRowItem1.update(changedState);
                }
              }
            }
          }
        }
      }
      break;
    case 8358: 
      GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_ENDED));
      this.screen.stateData = null;
      this.screen.seatsPanel.setVisible(false);
      this.screen.joinPanel.setVisible(true);
      this.screen.joinArea.setVisible(true);
      break;
    case 8361: 
      GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_ROOM_ENDED));
      this.screen.stateData = null;
      this.screen.seatsPanel.setVisible(false);
      this.screen.joinPanel.setVisible(true);
      this.screen.joinArea.setVisible(true);
      break;
    case 8362: 
      RoomInfo roomUpdate = new RoomInfo();
      localPacket1.read(roomUpdate);
      
      // Each counter is updated only when present, keeping the stored room info and its label in
      // step.
      if (roomUpdate.hasEntryCount())
      {
        this.screen.roomInfo.setEntryCount(roomUpdate.getEntryCount());
        this.screen.labels[0].setText(BattleQueueScreen.topLabels[0] + (int)this.screen.roomInfo.getEntryCount());
        
      }
      if (roomUpdate.hasRewardCount())
      {
        this.screen.roomInfo.setRewardCount(roomUpdate.getRewardCount());
        this.screen.labels[1].setText(BattleQueueScreen.topLabels[1] + (int)this.screen.roomInfo.getRewardCount());
        
      }
      
      break;
    case 8363: 
      // The size is taken before removal and cast to byte; with 3 pending battles the label shows
      // 3 and seat 1, then the head is played and removed, leaving 2 pending and nextSeat at 2.
      int idx = BattleQueueScreen.pendingQueue.size();
      BattleQueueScreen.queueSize = (byte)idx;
      if (idx > 0)
      {
        BattleQueueScreen.nextSeat = 1;
        PendingBattle Smin = (PendingBattle)BattleQueueScreen.pendingQueue.get(0);
        
        DuelPanel.instance.setTopIcon(514);
        DuelPanel.instance.setTopLabel(
          GameApp.getInstance().getText(ResourceIds.BATCH_PREFIX) + 
          BattleQueueScreen.queueSize + 
          GameApp.getInstance().getText(ResourceIds.BATCH_MIDDLE) + 
          BattleQueueScreen.nextSeat + 
          GameApp.getInstance().getText(ResourceIds.BATCH_SUFFIX));
        BattlePlayer.instance.play(Smin);
        BattleQueueScreen.pendingQueue.remove(0);
        BattleQueueScreen.nextSeat = (byte)(BattleQueueScreen.nextSeat + 1);
      }
      break;
    }
    paramActionContext.consume();
  }
}
