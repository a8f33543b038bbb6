/*
 * Builds and drives a single queue screen with two pages: a rule page (rootPanel) that lists queue
 * rules with entry and reward counters, and an action page (actionSheet) that holds three slot
 * tabs of queue rows plus either a join panel or a seats panel. onShow resets the screen and sends
 * packet 8344. Each packet, reply and command code registered in the constructor goes to a
 * listener object that reads and writes this screen's package-private fields. The static send
 * helpers each build one request packet and send it on the app connection. onHide sends a seat
 * packet when the player holds seat 0 or 1, then sends 8364 and clears the queue data and poll
 * timer.
 */
package app.battle.queue;

import app.battle.style.PanelBackground;
import app.data.player.PlayerStore;
import app.res.ResourceLookup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.DuelPanel;
import com.game.duel.RequestTracker;

import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.drawable.ImageBackground;
import engine.time.RepeatTimer;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.OptionGroup;
import engine.widget.Panel;
import engine.widget.ScrollPanel;
import engine.widget.TabPanel;
import gui.widget.TextBlock;
import app.ui.widget.ValueLabel;
import engine.widget.layout.Arrangement;
import engine.widget.style.Gravity;

import msg.common.Entry;
import msg.queue.QueueList;
import msg.queue.QueueRule;
import msg.queue.QueueState;
import msg.queue.RoomInfo;

import net.event.reply.ReplyEvent;

import java.util.ArrayList;

public final class BattleQueueScreen extends CallbackActor {
	 /**
	  * Shared screen, built once in the static initializer; the constructor is private, so this is
	  * the only instance.
	  */
	 public static BattleQueueScreen instance;
	 /**
	  * PendingBattle objects waiting to play; each 8363 packet makes the handler play the head of
	  * the list and remove it.
	  */
	 public static ArrayList pendingQueue;
	 Label[] slotTitles;
	 ScrollPanel[] loops;
	 /**
	  * Three seat rows in seatsPanel; packets 8350 and 8351 show one row per seat entry and hide
	  * the rest.
	  */
	 SeatView[] seats;
	 private Button[] PCButtons;
	 /**
	  * Three-second poll timer, created on the first 8347 packet and stopped and cleared by reset
	  * and onHide.
	  */
	 RepeatTimer ticker;
	 /**
	  * While true, SlotClickListener skips its poll; the 8347 handler sets it back to false.
	  */
	 boolean busy;
	 /**
	  * Rule row highlighted in gameList; the 8345 handler picks the first row.
	  */
	 RoomEntry selectedItem;
	 ScrollPanel gameList;
	 private Panel topBar;
	 TextBlock ruleLabel;
	 /**
	  * Action page, shown instead of rootPanel once a queue list (packet 8347) arrives; reset
	  * swaps back.
	  */
	 Panel actionSheet;
	 TabPanel detailTabs;
	 ValueLabel[] labels;
	Panel joinArea;
	 private Panel actionPanel;
	 Panel joinPanel;
	 Panel seatsPanel;
	 OptionGroup startButton;
	 private Button autoQueueButton;
	 private Button joinButton;
	 Button leaveButton;
	 Button retreatButton;
	/**
	 * Room data from packet 8345; packet 8362 patches its counts, and CollectClickListener reads
	 * its reward count.
	 */
	RoomInfo roomInfo;
	QueueList teamList;
	 /**
	  * Queue the local player is in, from packet 8350; null means not in a queue, and onHide and
	  * RetreatClickListener check it before sending seat packets.
	  */
	 QueueState stateData;
	 /**
	  * Rule chosen by the 8345 handler; the 8347 and 8354 handlers and SlotClickListener read its
	  * id and slot mask.
	  */
	 QueueRule rule;
	 /**
	  * Tab index selected when a queue list arrives; reset and onHide set it to 0.
	  */
	 byte pendingMode;
	/**
	 * Counters for the top label built by the 8363 handler: queueSize is the pending count before
	 * a battle is taken, and nextSeat is 1 while the label is built and 2 afterwards.
	 */
	public static byte nextSeat;
	public static byte queueSize;
	private static final String[] bottomLabels;
	static final String[] slotLabels;
	static final String[] topLabels;
	static final int[] colors = new int[]{ (int)-14504904, (int)-65281, (int)-3584 };
	
	private final Action cancelListener = new CancelClickListener(this);
  
  private final Action createListener = new CreateClickListener(this);
  
  private final Action closeListener = new CloseClickListener(this);
  
  private final Action joinListener = new JoinListener(this);
  
  private Action autoJoinListener = new AutoJoinListener(this);
  
  Action slotListener = new SlotClickListener(this);
  
  /**
   * One handler instance serves every packet code registered below and switches on the packet
   * type.
   */
  private Action packetListener = new ServerPacketHandler(this);
  
  Panel rootPanel;
  
  static
  {
    // the labels must exist before the constructor of the shared instance reads them
    bottomLabels = new String[] {GameApp.getInstance().getText(ResourceIds.QUEUE_COLLECT), GameApp.getInstance().getText(ResourceIds.QUEUE_EXIT), GameApp.getInstance().getText(ResourceIds.QUEUE_LEAVE), GameApp.getInstance().getText(ResourceIds.QUEUE_EXTRA_ACTION), GameApp.getInstance().getText(ResourceIds.QUEUE_RETREAT)};
    slotLabels = new String[] {GameApp.getInstance().getText(ResourceIds.QUEUE_TAB_FIRST),GameApp.getInstance().getText(ResourceIds.QUEUE_TAB_SECOND),GameApp.getInstance().getText(ResourceIds.QUEUE_TAB_THIRD)};
    topLabels = new String[] {GameApp.getInstance().getText(ResourceIds.QUEUE_ENTRY_COUNT_PREFIX),GameApp.getInstance().getText(ResourceIds.QUEUE_REWARD_COUNT_PREFIX)};
    instance = new BattleQueueScreen();
    pendingQueue = new ArrayList();
  }

  
	/**
	 * Builds both pages once: the rule page (gameList on the left; rule text, counters and two
	 * corner buttons on the right) and the hidden action page (slot tabs plus join and seat
	 * panels), then registers the packet, reply and command listeners.
	 */
	private BattleQueueScreen()
	{
		this.PCButtons = new Button[2];
		this.slotTitles = new Label[3];
		this.loops = new ScrollPanel[3];
		this.seats = new SeatView[3];
		setSizePercent(90, 88);
		setAlign(HAlign.Center, VAlign.Center);
		setTitle(GameApp.getInstance().getText(ResourceIds.QUEUE_TITLE));
		this.rootPanel = new Panel();
		this.rootPanel.fillParent();
		this.rootPanel.setPadding(5);
		add(this.rootPanel);
		
		this.gameList = new ScrollPanel();
		this.gameList.fillHeight();
		this.gameList.setWidthPercent(43);
		this.gameList.enableScroll();
		this.gameList.setBackground(new PanelBackground(-486539264, -10729427));
		this.rootPanel.add(this.gameList);
		this.topBar = new Panel();
		this.topBar.fillHeight();
		this.topBar.setWidthPercent(55);
		this.topBar.setHAlign(HAlign.Right);
		this.topBar.setBackground(new PanelBackground(-486539264, -10729427));
		this.rootPanel.add(this.topBar);
		
		this.ruleLabel = new TextBlock(GameApp.getInstance().getText(ResourceIds.QUEUE_RULE_DEFAULT), -1, 20);
		this.ruleLabel.fillWidth();
		this.ruleLabel.enableWrap();
		this.ruleLabel.setMargin(10, 10, 0, 0);
		this.topBar.add(this.ruleLabel);
		Panel statsStack = new Panel();
		statsStack.fillWidth();
		statsStack.setArrangement(Arrangement.COLUMN);
		statsStack.setMargin(10, 0, 0, 50);
		statsStack.setVAlign(VAlign.Bottom);
		this.topBar.add(statsStack);
		
		this.labels = new ValueLabel[2];
		// One ValueLabel per topLabels entry; indexes 0 and 1 are rewritten by the 8345 and 8362
		// handlers with the entry and reward counts.
		for (int i = 0; i < this.labels.length; ++i) {
			this.labels[i] = new ValueLabel(topLabels[i], -16711936, 20);
			this.labels[i].fitContent();
			statsStack.add(this.labels[i]);
		}
		
		// Two text lines tall, one line per label.
		statsStack.setHeight(this.labels[0].getLineHeight() * 2);
		// Only bottomLabels 0 and 1 become these corner buttons; entries 2 and 4 label the leave
		// and retreat buttons on the seats panel.
		for (int i = 0; i < PCButtons.length; ++i) {
			this.PCButtons[i] = new Button(bottomLabels[i]);
			this.PCButtons[i].setSize(100, 32);
		}
		this.PCButtons[0].setAlign(HAlign.Left, VAlign.Bottom);
		this.PCButtons[0].setMargin(20, 0, 0, 10);
		this.PCButtons[0].setOnClick(new CollectClickListener(this));
		this.PCButtons[1].setAlign(HAlign.Right, VAlign.Bottom);
		this.PCButtons[1].setMargin(0, 0, 20, 10);
		this.PCButtons[1].setOnClick(new ExitClickListener(this));
		this.topBar.add(this.PCButtons[0]);
		this.topBar.add(this.PCButtons[1]);
		this.actionSheet = new Panel();
		this.actionSheet.fillParent();
		this.actionSheet.setPadding(5);
		add(this.actionSheet);
		Panel mainLayout = new Panel();
		mainLayout.fillHeight();
		mainLayout.setWidthPercent(57);
		this.actionSheet.add(mainLayout);
		this.detailTabs = new TabPanel();
		this.detailTabs.setSizePercent(100, 90);
		this.detailTabs.setTabPosition((byte)0);
		this.detailTabs.setTabHeight(36);
		mainLayout.add(this.detailTabs);
		this.detailTabs.setOnTabChange(new SeatClickListener(this));
		this.joinArea = new Panel();
		this.joinArea.fillWidth();
		this.joinArea.setHeight(40);
		this.joinArea.setVAlign(VAlign.Bottom);
		this.joinArea.setPadding(10);
		mainLayout.add(this.joinArea);
		this.autoQueueButton = new Button("\u81ea\u52a8\u5165\u961f");
		this.autoQueueButton.setSize(100, 32);
		this.autoQueueButton.setHAlign(HAlign.Right);
		this.autoQueueButton.setOnClick(new AutoJoinClickListener(this));
		this.joinArea.add(this.autoQueueButton);
		Label label = new Label(GameApp.getInstance().getText(ResourceIds.QUEUE_AUTO_JOIN_HINT), -256, 20);
		label.fitContent();
		label.setHAlign(HAlign.Right);
		label.setMargin(0, 0, 110, 0);
		this.joinArea.add(label);
		
		// One tab per slot, each with its own scroll list; tab i matches slot mask bit 1 << i, so
		// tab 2 holds mask 4 queues.
		for (int i = 0; i < slotLabels.length; ++i) {
			this.slotTitles[i] = new Label(slotLabels[i], -1, 20);
			this.slotTitles[i].fillHeight();
			this.slotTitles[i].setTextAlign(HAlign.Center);
			ImageBackground pad = new ImageBackground(ResourceLookup.getImage(172), ResourceLookup.getImage(169));
			pad.setMode((byte) 0);
			this.slotTitles[i].setBackground(pad);
			this.slotTitles[i].setWidth(110);
			this.loops[i] = new ScrollPanel();
			this.loops[i].fillParent();
			this.loops[i].enableScroll();
			this.loops[i].setBackground(new PanelBackground(-486539264, -10729427));
			this.loops[i].enableDragScroll();
			this.detailTabs.addTab(this.slotTitles[i], this.loops[i]);
		}
		
		this.actionPanel = new Panel();
		this.actionPanel.setSizePercent(42, 100);
    this.actionPanel.setHAlign(HAlign.Right);
    this.actionPanel.setPadding(5);
    this.actionPanel.setBackground(new PanelBackground(-486539264, -10729427));
    this.actionSheet.add(this.actionPanel);
    this.joinPanel = new Panel();
    this.joinPanel.fillParent();
    this.joinPanel.setGravity(Gravity.CENTER);
    this.joinPanel.setPadding(10);
    Label joinTitle = new Label(GameApp.getInstance().getText(ResourceIds.QUEUE_JOIN), -1, 20);
    joinTitle.fitContent();
    this.joinPanel.add(joinTitle);
    TextBlock i = new TextBlock(GameApp.getInstance().getText(ResourceIds.QUEUE_JOIN_HINT), -1402368, 20);
    i.fillWidth();
    i.enableWrap();
    i.setMargin(0, 10, 0, 0);
    this.joinPanel.add(i);
    this.joinButton = new Button(GameApp.getInstance().getText(ResourceIds.QUEUE_JOIN));
    this.joinButton.setSize(120, 36);
    this.joinButton.setHAlign(HAlign.Center);
    this.joinButton.setMargin(0, 10, 0, 0);
    this.joinButton.setOnClick(this.autoJoinListener);
    this.joinPanel.add(this.joinButton);
    this.actionPanel.add(this.joinPanel);
    this.seatsPanel = new Panel();
    this.seatsPanel.fillParent();
    this.seatsPanel.setGravity(Gravity.TOP);
    for (byte b = 0; b < this.seats.length; b = (byte)(b + 1))
    {
      this.seats[b] = new SeatView(this);
      // Gap of 5 above each seat except the first.
      if (b > 0) {
        this.seats[b].setMargin(0, 5, 0, 0);
      }
      this.seatsPanel.add(this.seats[b]);
    }
    Panel seatsFooter = new Panel();
    seatsFooter.fillWidth();
    this.seatsPanel.add(seatsFooter);
    // A single OptionGroup used as a toggle; StartClickListener sends 8360 when it has a selection
    // and 8366 when it is cleared.
    this.startButton = new OptionGroup((byte)1, Arrangement.ROW);
    this.startButton.fillWidth();
    this.startButton.setHeight(50);
    this.startButton.setAlign(HAlign.Left, VAlign.Bottom);
    this.startButton.setMargin(0, 0, 0, 37);
    this.startButton.setLabel(GameApp.getInstance().getText(ResourceIds.QUEUE_START), -1, 20);
    this.startButton.setOnChange(new StartClickListener(this));
    seatsFooter.add(this.startButton);
    this.leaveButton = new Button(bottomLabels[2]);
    this.leaveButton.setSize(80, 32);
    this.leaveButton.setAlign(HAlign.Right, VAlign.Bottom);
    // No click action is set here; the 8350 handler attaches LeaveClickListener when the local
    // player holds seat index 1.
    seatsFooter.add(this.leaveButton);
    this.retreatButton = new Button(bottomLabels[4]);
    this.retreatButton.setSize(80, 32);
    this.retreatButton.setAlign(HAlign.Left, VAlign.Bottom);
    this.retreatButton.setOnClick(new RetreatClickListener(this));
    seatsFooter.add(this.retreatButton);
    this.actionPanel.add(this.seatsPanel);
    // Only the rule page shows at first; the 8347 handler switches pages.
    this.actionSheet.setVisible(false);
    // All of these packet codes go to the same ServerPacketHandler, which switches on the packet
    // type.
    addPacketListener(PacketEvent.of((short)8345), this.packetListener);
    addPacketListener(PacketEvent.of((short)8347), this.packetListener);
    addPacketListener(PacketEvent.of((short)8350), this.packetListener);
    addPacketListener(PacketEvent.of((short)8351), this.packetListener);
    addPacketListener(PacketEvent.of((short)8354), this.packetListener);
    addPacketListener(PacketEvent.of((short)8358), this.packetListener);
    addPacketListener(PacketEvent.of((short)8362), this.packetListener);
    addPacketListener(PacketEvent.of((short)8363), this.packetListener);
    // Each reply code maps to one message listener; for example, a reply to 8355 runs
    // CloseClickListener, which shows a message and returns to the join panel.
    addReplyListener(ReplyEvent.forCode((short)8356), this.createListener);
    addReplyListener(ReplyEvent.forCode((short)8355), this.closeListener);
    addReplyListener(ReplyEvent.forCode((short)8354), this.joinListener);
    addReplyListener(ReplyEvent.forCode((short)8352), this.cancelListener);
    // 8361 is registered as a command but goes to the packet handler too, whose 8361 case clears
    // stateData.
    addCommandListener((short)8361, this.packetListener);
  }
  
  // Sends packet 8346 for the given rule and slot mask.
  static void sendQueueRequest(short ruleId, byte slotMask)
  {
    Packet localPacket = Packet.create((short)8346);
    QueueRule request = new QueueRule();
    request.setId(ruleId);
    request.setSlotMask(slotMask);
    request.prepare();
    localPacket.write(request);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  // Sends packet 8356 for the given entry id.
  static void sendCreateRequest(int paramInt)
  {
    Packet localPacket = Packet.create((short)8356);
    Entry entry = new Entry();
    entry.setId(paramInt);
    entry.setAmount(1);
    localPacket.write(entry);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  // Sends packet 8352 for the given rule and slot mask.
  static void sendCancelRequest(short ruleId, byte slotMask)
  {
    Packet localPacket = Packet.create((short)8352);
    QueueRule request = new QueueRule();
    request.setId(ruleId);
    request.setSlotMask(slotMask);
    request.prepare();
    localPacket.write(request);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  // Requests up to 24 queue states of the given rule and slot mask.
  static void requestQueuePage(short ruleId, byte slotMask)
  {
    Packet localPacket = Packet.create((short)8348);
    QueueState request = new QueueState();
    request.setRuleId(ruleId);
    request.setSlotMask(slotMask);
    request.setCount(24);
    localPacket.write(request);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  // Sends packet 8349 for the given queue id.
  static void sendJoinRequest(int paramInt)
  {
    Packet localPacket = Packet.create((short)8349);
    QueueState localUserSeat = new QueueState();
    localUserSeat.setId(paramInt);
    localUserSeat.setCount(1);
    localPacket.write(localUserSeat);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  /**
   * Sends packet 8355 with a QueueState holding the queue id and count 1; onHide calls it when the
   * local player sits at seat index 0.
   */
  static void sendSeatClaim(int paramInt)
  {
    Packet localPacket = Packet.create((short)8355);
    QueueState localUserSeat = new QueueState();
    localUserSeat.setId(paramInt);
    localUserSeat.setCount(1);
    localPacket.write(localUserSeat);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  /**
   * Sends packet 8357 with the queue id and count 1; onHide uses it for seat index 1, and
   * RetreatClickListener uses it as well.
   */
  static void sendSeatLeave(int paramInt)
  {
    Packet localPacket = Packet.create((short)8357);
    QueueState localUserSeat = new QueueState();
    localUserSeat.setId(paramInt);
    localUserSeat.setCount(1);
    localPacket.write(localUserSeat);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  // Seat index of the local player in the current queue, or -1.
  final byte findSeatIndex()
  {
    if (this.stateData != null)
    {
       Entry[] arrayOfUserEntry = this.stateData.getSeats();
      if (arrayOfUserEntry != null) {
        for (int i = 0; i < arrayOfUserEntry.length; i++) {
          // Matches on player id, and the first matching seat wins; a null stateData or seat array
          // gives -1.
          if (arrayOfUserEntry[i].getPlayerId() == PlayerStore.instance.getSelf().getId()) {
            return arrayOfUserEntry[i].getSeatIndex();
          }
        }
      }
    }
    return -1;
  }
  
  @Override
  public final void onShow()
  {
    super.onShow();
    reset();
    // Sets the duel panel to phase 1 with this screen as its scene; onHide sets the phase back to
    // 0.
    DuelPanel.phase = 1;
    DuelPanel.activeScene = this;
    // The tracker expects reply 8345 for 8344; the 8345 handler then refills gameList and the
    // counters.
    RequestTracker.expect((short)8344, (short)8345);
    Packet localPacket = Packet.create((short)8344);
    GameApp.getInstance().getConnection().send(localPacket);
  }
  
  @Override
  public final void onHide()
  {
    super.onHide();
    DuelPanel.phase = 0;
    if (this.stateData != null)
    {
      // Seat 0 sends 8355 and seat 1 sends 8357; any other index, including -1 when not seated,
      // sends nothing because the switch has no default.
      switch (findSeatIndex())
      {
      case 0: 
        sendSeatClaim(this.stateData.getId());
        break;
      case 1: 
        sendSeatLeave(this.stateData.getId());
      }
    }
    // 8364 is sent on every hide, whether or not the player was in a queue.
    Packet localPacket = Packet.create((short)8364);
    GameApp.getInstance().getConnection().send(localPacket);
    
    // Clears all four data fields, whereas reset keeps roomInfo and teamList.
    this.roomInfo = null;
    this.teamList = null;
    this.stateData = null;
    this.rule = null;
    if (this.ticker != null) {
      this.ticker.stop();
    }
    this.ticker = null;
    this.pendingMode = 0;
  }
  
  /**
   * Returns to the rule page and drops the current queue and rule; the poll timer is stopped
   * before its reference is dropped.
   */
  public final void reset()
  {
    this.rootPanel.setVisible(true);
    this.actionSheet.setVisible(false);
    this.stateData = null;
    this.rule = null;
    if (this.ticker != null) {
      this.ticker.stop();
    }
    this.ticker = null;
    this.pendingMode = 0;
  }
  
  @Override
  protected final void onRun()
  {
    super.onRun();
  }
}
