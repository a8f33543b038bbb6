/*
 * A single dialog, created once as ScoreScreen.instance, shows two side columns of level bars and
 * a centre column. The centre column holds three player rows, an entry history list, tabs,
 * recovery buttons, a timer and four stat readouts. Its package-private fields are the state that
 * PacketHandler, TabListener and the button listeners read and write, and one PacketHandler is
 * registered for six packet codes. refreshState asks for stats with code 8304 when none are held,
 * and the 8306 reply fills them. onHide sends 8317 and wipes all packet-filled state so the next
 * showing starts empty. onShow and onHide also load or release images and set or reset DuelPanel's
 * phase and active scene.
 */
package app.dialog;

import com.game.app.Client;
import com.game.app.Images;
import com.game.app.Texts;
import com.game.duel.DuelPanel;
import com.game.duel.DuelSession;
import com.game.duel.Protocol;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.gfx.Paint;
import engine.graphics.VAlign;
import engine.gfx.paint.ColorPaint;
import engine.gfx.paint.ResourceImage;
import engine.widget.Button;
import engine.ui.Counter;
import engine.ui.ItemList;
import engine.ui.Layout;
import engine.ui.ListPanel;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.TabBar;
import engine.ui.Tag;
import gui.widget.TextBlock;
import engine.ui.base.Icon;
import engine.ui.style.Border;
import engine.ui.style.Fit;
import app.res.ResourceLookup;
import game.ui.skin.Textures;
import app.ui.vip.HintBubble;
import game.ui.widget.Backdrop;
import game.ui.widget.ColoredText;
import model.config.FeatureSwitch;
import core.entity.Entry;
import model.score.ScoreInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ScoreScreen extends Screen {

   /**
    * Tab titles for the history list: index 0 shows every entry and index 1 only the current
    * player's, as TabListener's cases read them.
    */
   private static final String menuLabels[] = {Client.get().text(Texts.TAB_ALL),
         Client.get().text(Texts.TAB_MINE)};

   /**
    * Titles for the four stat readouts; this length sizes rewardPanels, rewardLabels and
    * rewardTexts, and rowLabels[i] labels rewardTexts[i].
    */
   private static final String rowLabels[] = {Client.get().text(Texts.SCORE_LABEL),
         Client.get().text(Texts.BONUS_LABEL), Client.get().text(Texts.AVERAGE_LABEL),
         Client.get().text(Texts.STREAK_LABEL)};

   /**
    * Seven inclusive ranges covering 15 to 200 without gaps. Index k labels upperBars[k] and
    * lowerBars[k], and a value below 15 or above 200 is placed at index 0.
    */
   static final short [][] levelRanges = {{15,39},{40,59},{60,79},{80,99},{100,129},{130,159},{160,200}};
   /**
    * One paint shared behind every bar and every name tag.
    */
   static final engine.graphics.Drawable outlineStyle = new ColorPaint(0, 0x90989898);
   /**
    * Set by PacketHandler when code 8310 arrives while the screen is not both showing and ready.
    */
   public static boolean pendingRefresh = false;

   /**
    * Static initializers run in textual order, so this must stay below rowLabels and levelRanges:
    * the constructor's field initializers size arrays from them and would hit null if it came
    * first. Client.get() must already work when the class loads.
    */
   public static ScoreScreen instance = new ScoreScreen();
   /**
    * True from onShow until onHide.
    */
   public static boolean active = false;

   private ListPanel upperList;
   private ListPanel lowerList;
   /**
    * History tab now shown; TabListener compares against it to skip a repeated selection, and it
    * starts at 0, the all-entries tab.
    */
   byte currentTab;
   /**
    * Null until an 8306 reply arrives and again after onHide; refreshState treats null as the cue
    * to request stats.
    */
   ScoreInfo stats;

   Counter timer;
   private Icon titleView;
   private Icon portrait;
   ItemList entryList;
   TabBar tabBar;
   TabBar secondTabBar;
   TextBlock percentLabel;
   Button actionButton;
   /**
    * Three rows filled by slot number from packet entries.
    */
   PlayerStatusPanel rows[] = new PlayerStatusPanel[3];
   
   /**
    * Received ScoreItems, oldest first, capped at 30 by PacketHandler; copy-on-write lets
    * TabListener iterate a snapshot while items are added.
    */
   CopyOnWriteArrayList entries = new CopyOnWriteArrayList();
   /**
    * Labels currently placed in entryList, oldest first, so index 0 is removed together with the
    * oldest item in entries.
    */
   CopyOnWriteArrayList entryViews = new CopyOnWriteArrayList();

   private Panel headerPanel;
   private Icon statusIcon;
   private Panel progressPanel;
   private Panel contentPanel;
   private Panel secondHeaderPanel;
   private Icon secondStatusIcon;
   private Panel secondProgressPanel;
   private Panel slotPanel;
   private Panel[] rewardPanels = new Panel[rowLabels.length];
   private TextBlock [] rewardLabels = new TextBlock[rowLabels.length];
   /**
    * Icons whose contents are the ColoredText that PacketHandler casts and updates, in the order
    * score, bonus, average, streak.
    */
   Icon[] rewardTexts = new Icon[rowLabels.length];

   /**
    * Index 0 is the points button toggled by refreshState, and index 1 is the life button.
    */
   Button[] choiceButtons = new Button[2];

   /**
    * One bar per level range on each side; each bar's children are the name tags added by
    * addRewardItem.
    */
   Tag[] upperBars = new Tag[levelRanges.length];
   Tag[] lowerBars = new Tag[levelRanges.length];

   HintBubble messageLog;

   /**
    * This one handler serves all six packet codes registered at the end of the constructor.
    */
   private Action packetHandler = new PacketHandler(this);
   private Action tabListener = new TabListener(this);

   private Action actionListener = new ClaimRewardListener(this);

   private Action choiceListener = new RecoverLifeListener(this);

   private Action secondChoiceListener = new RecoverPointsListener(this);

   private Action rewardListener = new UploadAvatarListener(this);

   /**
    * Private, so instance is the only ScoreScreen; the whole widget tree is built here once.
    */
   private ScoreScreen() {
      setLayout(Layout.mid);

      initPanels();

      setOverlay(new ColorPaint(0xA6000000));

      // Holds the three columns, added in order: left bar panel, centre content, right bar panel.
      Panel headerRow = new Panel();
      headerRow.setPercentSize(99, 99);
      headerRow.setAlign(HAlign.Center, VAlign.Center);
      headerRow.setFit(Fit.WIDTH);
      addLayer(headerRow);

      Button returnButton = new Button();
      returnButton.setSize(48, 48);
      returnButton.setAlign(HAlign.Right);
      returnButton.setMargin(0, 2, 150, 0);
      returnButton.setTextures(Textures.get(Images.CLOSE), Textures.get(Images.CLOSE_PRESSED),
            null);
      returnButton.setOnClick(new ReturnListener(this));
      addLayer(returnButton);

      headerPanel = new Panel();
      headerPanel.setFit(Fit.HEIGHT);
      headerPanel.setPercentSize(15, 100);
      headerPanel.setBackground(new Backdrop(0x7F281710,
            0xFF72412B));

      headerRow.add(headerPanel);

      statusIcon = new Icon();
      statusIcon.setPercentSize(90, 15);
      statusIcon.setAlign(HAlign.Center);
      headerPanel.add(statusIcon);

      progressPanel = new Panel();
      progressPanel.setPercentSize(96, 80);
      headerPanel.add(progressPanel);

      contentPanel = new Panel();
      contentPanel.setMargin(8, 0, 0, 0);
      contentPanel.setPercentSize(69, 100);
      contentPanel.setFit(Fit.HEIGHT);
      headerRow.add(contentPanel);

      // Must run after contentPanel exists, because it adds everything into it.
      buildDetailPanels();

      secondHeaderPanel = new Panel();
      secondHeaderPanel.setMargin(8, 0, 0, 0);
      secondHeaderPanel.setFit(Fit.HEIGHT);
      secondHeaderPanel.setBackground(new Backdrop(0x7F281710,
            0xFF72412B));
      secondHeaderPanel.setPercentSize(15, 100);
      headerRow.add(secondHeaderPanel);

      secondStatusIcon = new Icon();
      secondStatusIcon.setPercentSize(90, 15);
      secondStatusIcon.setAlign(HAlign.Center);
      secondHeaderPanel.add(secondStatusIcon);

      secondProgressPanel = new Panel();
      secondProgressPanel.setPercentSize(96, 80);
      secondHeaderPanel.add(secondProgressPanel);

      // Must run after both progress panels exist, because the bar lists are added into them.
      buildBars();

      messageLog = HintBubble.create();
      addLayer(messageLog);

      // Each code PacketHandler switches on is registered here; a new case there is only reached
      // if its code is also added here.
      addListener(PacketEvent.of((short)8306), packetHandler);
      addListener(PacketEvent.of((short)8305), packetHandler);
      addListener(PacketEvent.of((short)8309), packetHandler);
      addListener(PacketEvent.of((short)8308), packetHandler);
      addListener(PacketEvent.of((short)8310), packetHandler);
      addListener(PacketEvent.of((short)8312), packetHandler);
   }

   /**
    * Puts one name tag into the bar for the entry's value range, on the side chosen by slot. Slot
    * 0 adds to upperBars and slot 1 to lowerBars, each side in its own colour; any other slot adds
    * nothing. For example, value 130 matches index 5, so slot 1 adds to lowerBars[5].
    */
   void addRewardItem(final Entry entry){

      byte newPos = entry.slot();
      short value = entry.value();
      int levelPos = 0;
      // The ranges do not overlap, so at most one matches and the loop stops there.
      for(;levelPos<levelRanges.length;levelPos++){
         if(value >= levelRanges[levelPos][0] && value <= levelRanges[levelPos][1]){
            break;
         }
      }
      // values outside every range go into the first range
      if(levelPos == levelRanges.length){
         // For example, 12 or 250 leaves levelPos at 7, which is reset here.
         levelPos = 0;
      }
      switch(newPos){

         case 0:{
            Tag upgrade = new Tag(entry.name(),18,10,0xFFFF4200);
            upgrade.setPadding(5,5);
            upgrade.getBox().setBackground(outlineStyle);
            upperBars[levelPos].add(upgrade);
            upperBars[levelPos].setVisible(true);
            break;
         }
         case 1:{
            Tag upgrade = new Tag(entry.name(),18,10,0xFF00FF9E);
            upgrade.setPadding(5,5);
            upgrade.getBox().setBackground(outlineStyle);
            lowerBars[levelPos].add(upgrade);
            lowerBars[levelPos].setVisible(true);
            break;
         }
      }
   }

   /**
    * Builds both bar lists, each with four columns, and is run once from the constructor.
    */
   private void buildBars(){

      upperList = new ListPanel();
      upperList.fillWidth();
      upperList.setVertical();
      upperList.setGap(2,4);
      upperList.setColumns(4);
      progressPanel.add(upperList);

      // Filled from the last index down, so 160-200 is the first child and the list runs from the
      // highest range to the lowest, while the array index still matches levelRanges.
      for(int i=upperBars.length-1;i>=0;i--){
         // The label is the low and high bound joined by a dash plus a suffix, for example 15-39
         // for index 0.
         upperBars[i] = new Tag(levelRanges[i][0]+"-"+levelRanges[i][1]+Client.get().text(Texts.LEVEL_SUFFIX),18,10,0xffffffff);
         upperBars[i].setPadding(5,5);
         upperBars[i].getBox().setBackground(outlineStyle);
         upperList.add(upperBars[i]);
      }

      lowerList = new ListPanel();
      lowerList.fillWidth();
      lowerList.setVertical();
      lowerList.setGap(2,4);
      lowerList.setColumns(4);
      secondProgressPanel.add(lowerList);

      for(int i=lowerBars.length-1;i>=0;i--){
         lowerBars[i] = new Tag(levelRanges[i][0]+"-"+levelRanges[i][1]+Client.get().text(Texts.LEVEL_SUFFIX),18,10,0xffffffff);
         lowerBars[i].setPadding(5,5);
         lowerBars[i].getBox().setBackground(outlineStyle);
         lowerList.add(lowerBars[i]);
      }
   }

   /**
    * Builds the centre column from top to bottom: title, portrait with the three player rows,
    * history list, tab and button row, timer row, then the stat readouts with the avatar tab and
    * claim button.
    */
   private void buildDetailPanels() {

      titleView = new Icon();
      titleView.setSize(148, 35);
      titleView.setAlign(HAlign.Center);
      titleView.setMargin(0, 5, 0, 0);
      contentPanel.add(titleView);

      slotPanel = new Panel();
      slotPanel.setPercentSize(96, 15);
      slotPanel.setMargin(0, 15, 0, 0);
      slotPanel.setAlign(HAlign.Center);
      slotPanel.setFit(Fit.WIDTH);
      contentPanel.add(slotPanel);

      portrait = new Icon();
      portrait.setSize(92, 45);
      portrait.setMargin(9, 15, 0, 0);
      slotPanel.add(portrait);

      for (int i = 0; i < 3; i++) {
         rows[i] = new PlayerStatusPanel(this);
         slotPanel.add(rows[i]);
         // Rows start empty until a packet fills them.
         rows[i].setPlayer((Entry)null);
      }

      entryList = new ItemList();
      entryList.setPercentSize(96,40);
      entryList.setAlign(HAlign.Center);
      entryList.setBackground(new Backdrop(0x7f000000,0xff775d3c));
      entryList.layout();
      contentPanel.add(entryList);

      Panel tabPanel = new Panel();
      tabPanel.setVertical();
      tabPanel.setHeight(40);
      tabPanel.setBorder(Border.NONE);
      contentPanel.add(tabPanel);

      tabBar = new TabBar((byte) 0, Fit.WIDTH);
      tabBar.fillWidth();
      tabBar.setWidth(240);
      for (int i = 0; i < menuLabels.length; i++) {
         tabBar.addTab(menuLabels[i], 0xFF00FF00, 18).setWidth(120);
      }
      // TabListener rebuilds the history list when the selection changes.
      tabBar.setOnChange(tabListener);
      tabPanel.add(tabBar);
      tabBar.build();

      Panel buttonRow = new Panel();
      buttonRow.fillWidth();
      buttonRow.setFit(Fit.EXPAND);
      tabPanel.add(buttonRow);

      // Index 1 is created and added first, so it sits before index 0 in buttonRow.
      choiceButtons[1] = new Button(Client.get().text(Texts.RECOVER_LIFE_BUTTON));
      choiceButtons[1].setSize(90,36);
      choiceButtons[1].setAlign(VAlign.Center);
      choiceButtons[1].setMargin(0,5,8,0);
      choiceButtons[1].setOnClick(choiceListener);
      buttonRow.add(choiceButtons[1]);

      choiceButtons[0] = new Button(Client.get().text(Texts.RECOVER_POINTS_BUTTON));
      choiceButtons[0].setSize(90,36);
      choiceButtons[0].setAlign(VAlign.Center);
      choiceButtons[0].setMargin(0,5,13,0);
      choiceButtons[0].setOnClick(secondChoiceListener);
      buttonRow.add(choiceButtons[0]);

      // Shows 0% until an 8306 or 8308 packet sets a value.
      percentLabel = new TextBlock(Client.get().text(Texts.PERCENT_PREFIX)+"0%",0xff00ff12,18);
      percentLabel.setBold();
      percentLabel.setShadow(0xff000000);
      percentLabel.setMargin(0,9,13,0);
      percentLabel.setSingleLine();
      buttonRow.add(percentLabel);

      Panel counterRow = new Panel();
      counterRow.setVertical();
      counterRow.setHeight(32);
      counterRow.setMargin(0,5,0,0);
      counterRow.setFit(Fit.WIDTH);
      contentPanel.add(counterRow);

      TextBlock timeLabel = new TextBlock(Client.get().text(Texts.TIME_LABEL),0xff00ccff,20);
      timeLabel.setSingleLine();
      timeLabel.setBold();
      timeLabel.setShadow(0xff000000);
      counterRow.add(timeLabel);

      // Set from the time in each 8305 snapshot.
      timer = new Counter((byte) 0);
      timer.setColor(0xff00ccff);
      timer.setTextSize(20);
      timer.setSize(80,timeLabel.getHeight());
      counterRow.add(timer);

      // The readouts are added in index order 0, 2, 1, 3. Their first margin value is 0 for
      // indices 0 and 1 and 140 for 2 and 3. The second is 5 for 0 and 2 and 42 for 1 and 3.
      Panel rewardList = new Panel();
      rewardList.setVertical();
      rewardList.setMargin(0,8,0,0);
      rewardList.setHeight(80);
      contentPanel.add(rewardList);

      rewardPanels[0] = new Panel();
      rewardPanels[0].setWidth(130);
      rewardPanels[0].setHeight(32);
      rewardPanels[0].setMargin(0,5,0,0);
      rewardPanels[0].setBorder(Border.NONE);
      rewardList.add(rewardPanels[0]);

      rewardLabels[0] = new TextBlock(rowLabels[0],0xffffffff,18);
      rewardLabels[0].setHeight(32);
      rewardLabels[0].setCenter();
      rewardPanels[0].add(rewardLabels[0]);

      rewardTexts[0] = new Icon();
      rewardTexts[0].setBackground(new Backdrop(0x7F000000,0xFF775D3C));
      rewardTexts[0].setMargin(5, 0, 0, 0);
      rewardTexts[0].fillWidth();
      rewardTexts[0].setText(new ColoredText(0xffffff00));
      rewardPanels[0].add(rewardTexts[0]);

      rewardPanels[2] = new Panel();
      rewardPanels[2].setWidth(160);
      rewardPanels[2].setHeight(32);
      rewardPanels[2].setMargin(140,5,0,0);
      rewardPanels[2].setBorder(Border.NONE);
      rewardList.add(rewardPanels[2]);

      rewardLabels[2] = new TextBlock(rowLabels[2],0xffffffff,18);
      rewardLabels[2].setHeight(32);
      rewardLabels[2].setCenter();
      rewardPanels[2].add(rewardLabels[2]);

      rewardTexts[2] = new Icon();
      rewardTexts[2].setBackground(new Backdrop(0x7F000000,0xFF775D3C));
      rewardTexts[2].setMargin(5, 0, 0, 0);
      rewardTexts[2].fillWidth();
      rewardTexts[2].setText(new ColoredText(0xffffff00));
      rewardPanels[2].add(rewardTexts[2]);

      rewardPanels[1] = new Panel();
      rewardPanels[1].setMargin(0,42,0,0);
      rewardPanels[1].setWidth(130);
      rewardPanels[1].setHeight(32);
      rewardPanels[1].setBorder(Border.NONE);
      rewardList.add(rewardPanels[1]);

      rewardLabels[1] = new TextBlock(rowLabels[1],0xffffffff,18);
      rewardLabels[1].setHeight(32);
      rewardLabels[1].setCenter();
      rewardPanels[1].add(rewardLabels[1]);

      rewardTexts[1] = new Icon();
      rewardTexts[1].setBackground(new Backdrop(0x7F000000,0xFF775D3C));
      rewardTexts[1].setMargin(5, 0, 0, 0);
      rewardTexts[1].fillWidth();
      rewardTexts[1].setText(new ColoredText(0xffffff00));
      rewardPanels[1].add(rewardTexts[1]);

      rewardPanels[3] = new Panel();
      rewardPanels[3].setWidth(160);
      rewardPanels[3].setHeight(32);
      rewardPanels[3].setMargin(140,42,0,0);
      rewardPanels[3].setBorder(Border.NONE);
      rewardList.add(rewardPanels[3]);

      rewardLabels[3] = new TextBlock(rowLabels[3],0xffffffff,18);
      rewardLabels[3].setHeight(32);
      rewardLabels[3].setCenter();
      rewardPanels[3].add(rewardLabels[3]);

      rewardTexts[3] = new Icon();
      rewardTexts[3].setBackground(new Backdrop(0x7F000000,0xFF775D3C));
      rewardTexts[3].setMargin(5, 0, 0, 0);
      rewardTexts[3].fillWidth();

      // Only the streak text is given an initial text here.
      ColoredText streakText = new ColoredText(0xffffff00);
      streakText.setText(" ");
      rewardTexts[3].setText(streakText);
      rewardPanels[3].add(rewardTexts[3]);

      // A single avatar tab whose change listener is UploadAvatarListener; refreshState enables it
      // from feature switch 62.
      secondTabBar = new TabBar((byte) 1, Fit.WIDTH);
      secondTabBar.setWidth(120);
      secondTabBar.setHeight(32);
      secondTabBar.setMargin(300,12,0,0);
      secondTabBar.setOnChange(rewardListener);
      rewardList.add(secondTabBar);

      secondTabBar.addTab(Client.get().text(Texts.AVATAR_TAB), 0xFFFFFFFF, 18).setWidth(120);

      // Hidden by PacketHandler while stats are locked.
      actionButton = new Button(Client.get().text(Texts.CLAIM_REWARD_BUTTON));
      actionButton.setSize(80,60);
      actionButton.setMargin(0, 10, 9, 0);
      actionButton.setAlign(HAlign.Right);
      actionButton.setOnClick(actionListener);
      rewardList.add(actionButton);
   }

   /**
    * Sets DuelPanel's phase to 1 and this screen as its active scene before super.onShow, then
    * loads the images looked up by id. onHide releases ids 176, 177, 178 and 82.
    */
   @Override
   public final void onShow() {
      DuelPanel.phase = 1;
      DuelPanel.activeScene = this;
      super.onShow();

      active = true;

      ResourceImage statusImage = new ResourceImage(ResourceLookup.get(176), (byte) 0);
      statusImage.setMode((byte) 0);
      statusIcon.setBackground(statusImage);

      ResourceImage secondStatusImage = new ResourceImage(ResourceLookup.get(177), (byte) 0);
      secondStatusImage.setMode((byte) 0);
      secondStatusIcon.setBackground(secondStatusImage);

      ResourceImage titleImage = new ResourceImage(ResourceLookup.get(82), (byte) 0);
      titleView.setBackground(titleImage);

      ResourceImage backgroundImage = new ResourceImage(ResourceLookup.get(86), (byte) 0);
      backgroundImage.setMode((byte) 0);
      setBackground(backgroundImage);

      portrait.setBackground(new ResourceImage(ResourceLookup.get(178),
            (byte) 0));
   }

   /**
    * Sends code 8317 first, then empties the bars, stats, history and rows so the next showing
    * starts as if new. It ends by undoing onShow's DuelPanel settings and resetting DuelSession.
    */
   @Override
   public final void onHide() {
      Packet packet = Packet.of((short)8317);
      Client.get().connection().send(packet);
      super.onHide();
      for(int i=0;i<upperBars.length;i++){
         upperBars[i].clear();
         lowerBars[i].clear();
      }
      // Nulling stats makes the next refreshState request fresh stats.
      stats = null;
      // The history list, its items and their views are cleared together so their indices stay
      // aligned.
      entryList.clear();
      entries.clear();
      entryViews.clear();
      for (int i = 0; i < rows.length; i++) {
         rows[i].setPlayer((Entry)null);
      }
      active = false;
      statusIcon.setBackground((Paint) null);
      secondStatusIcon.setBackground((Paint) null);
      titleView.setBackground((Paint) null);
      ResourceLookup.release(176);
      ResourceLookup.release(177);
      ResourceLookup.release(178);
      ResourceLookup.release(82);
      DuelPanel.phase = 0;
      DuelPanel.activeScene = null;
      DuelSession.reset();
      DuelSession.instance.setEnabled(true);
   }

   /**
    * Enables the points button from feature switch 63 and the avatar tab from switch 62. It then
    * requests stats only when none are held, so calling it again while stats are set sends
    * nothing.
    */
   public final void refreshState() {
      if(FeatureSwitch.instance.isOn((short) 63)){
         choiceButtons[0].setEnabled(true);
      }else {
         choiceButtons[0].setEnabled(false);
      }
      if(FeatureSwitch.instance.isOn((short) 62)){
         secondTabBar.setEnabled(true);
      }else {
         secondTabBar.setEnabled(false);
      }
      secondTabBar.layout();
      if(stats==null){
         // Protocol.request is given the request code 8304 together with 8306, the code whose
         // handler creates stats.
         Protocol.request((short) 8304, (short) 8306);
         Packet packet = Packet.of((short)8304);
         Client.get().connection().send(packet);
      }
   }

}
