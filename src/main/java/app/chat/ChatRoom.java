/*
 * Runs the singleton chat window: a header with a mode indicator, an emoticon trigger, an input
 * field and a send button, above a tab bar of five message lists. The send channel is held in mode
 * (1, 2 or 4), and seatIndex 0 means no private target is set. ModeCycleListener,
 * ModeChangeListener and startTarget change the mode, and setMode keeps the indicator text in
 * step. The widgets are built lazily, guarded by initialized2, from either onInit or addMessage,
 * so messages that arrive before the window is first shown are still stored.
 */
package app.chat;

import android.graphics.Bitmap;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.app.SkinIds;
import com.game.duel.CallbackActor;

import app.controls.TextButton;
import app.data.state.GameState;
import app.res.ResourceLookup;
import app.ui.skin.PressableBackground;
import app.ui.skin.Skins;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.widget.Container;
import engine.widget.Label;
import engine.widget.Tab;
import engine.widget.TabBar;
import engine.widget.TextField;
import engine.widget.Toast;
import engine.widget.layout.Layout;
import model.chat.ChatMessage;
import model.item.Item;
import model.item.ItemLinkEvent;

public final class ChatRoom extends CallbackActor {
	/**
	 * True when assertions are disabled for ChatRoom. The default branches throw AssertionError
	 * only when this is false.
	 */
	static final boolean assertionsDisabled;
	public static final ChatRoom instance;
	TabBar modeButtons;
	TextField inputField;
	private Label sendButton;
	private MessageList firstList;
	private MessageList secondList;
	private MessageList thirdList;
	private MessageList fourthList;
	/**
	 * Receives every message. The four other lists each receive only one channel, as chosen in
	 * addMessage.
	 */
	private MessageList mainList;
	/**
	 * Set once buildHeader and buildModeButtons have run, so the widgets are built at most once.
	 */
	private boolean initialized2;
	/**
	 * Current send channel, one of 1, 2 or 4; it starts at 1.
	 */
	byte mode;
	private String targetName;
	/**
	 * Seat of the private-chat target. 0 means none, which blocks mode 4 in the cycle, tab and
	 * send paths.
	 */
	int seatIndex;
	private final Action enterListener = new ModeCycleListener(this);
	private final Action sendListener = new SendMessageListener(this);

	static {
		assertionsDisabled = (ChatRoom.class.desiredAssertionStatus()) ? false
				: true;
		instance = new ChatRoom();
	}

	private ChatRoom() {
		super(2);
		modeButtons = null;
		inputField = null;
		sendButton = null;
		firstList = null;
		secondList = null;
		thirdList = null;
		fourthList = null;
		mainList = null;
		mode = 1;
		setLayout(Layout.DOCK);
		setSize(650, 420);
		showCloseButton();
		setModal();
		setAlign(HAlign.Center, VAlign.Center);
	}

	/**
	 * Builds the top row: the send button, then an input row with the mode indicator, the emoticon
	 * trigger and the expanding text field. The indicator and the trigger share one pressable
	 * background instance.
	 */
	private void buildHeader() {
		Container header = new Container(Layout.HORIZONTAL);
		header.fillWidth();
		header.setHeight(36);
		header.setMargins(0, 2, 0, 5);
		header.enableClipping();
		header.setVerticalAlign(VAlign.Bottom);

		TextButton sendPrompt = new TextButton(" " + GameApp.get().getString(ResourceIds.SEND) + " ",
				0xffffffff, 20);
		sendPrompt.setAlign(HAlign.Right, VAlign.Center);
		sendPrompt.expand();
		sendPrompt.enableHighlight();
		sendPrompt.setOuterPadding(2, 0);
		sendPrompt.setOnClick(sendListener);
		header.add(sendPrompt);

		Container inputRow = new Container(Layout.HORIZONTAL);
		inputRow.expand();
		inputRow.setInnerPadding(2, 0);
		inputRow.setBackground(Skins.get(SkinIds.INPUT_ROW_BG));
		PressableBackground fieldStyle = new PressableBackground(SkinIds.MODE_BUTTON_NORMAL, SkinIds.MODE_BUTTON_PRESSED);

		sendButton = new Label("", 0xffffffff, 20);
		sendButton.setAlign(HAlign.Left, VAlign.Center);
		sendButton.setInnerPadding(5, 0);
		sendButton.setOuterPadding(2, 0);
		sendButton.setBackground(fieldStyle);
		// Clicking the mode indicator cycles the channel through ModeCycleListener.
		sendButton.setOnClick(enterListener);
		inputRow.add(sendButton);

		Label cycleLabel = new Label(GameApp.get().getString(ResourceIds.EMOTICONS), 0xffffffff, 20);
		cycleLabel.setAlign(HAlign.Right, VAlign.Center);
		cycleLabel.setInnerPadding(5, 0);
		cycleLabel.setOuterPadding(2, 0);
		cycleLabel.setBackground(fieldStyle);
		// Opens the emoticon grid anchored at this label's right and top edges.
		cycleLabel.setOnClick(new RectClickListener(cycleLabel));
		inputRow.add(cycleLabel);

		inputField = new TextField(null, "", 20, true);
		inputField.expand();
		inputRow.add(inputField);
		header.add(inputRow);
		add(header);
	}

	/**
	 * Tab order fixes the indices that ModeChangeListener maps: 0 mainList, 1 firstList, 2
	 * secondList, 3 thirdList, 4 fourthList. mainList keeps up to 150 rows and the others keep 50.
	 */
	private void buildModeButtons() {
		modeButtons = new TabBar((byte) 0);
		modeButtons.setTabHeight(36);
		modeButtons.fillWidth();

		Bitmap bitmap1 = ResourceLookup.getImage(171);
		Bitmap bitmap2 = ResourceLookup.getImage(168);
		Bitmap bitmap3 = ResourceLookup.getImage(172);
		Bitmap bitmap4 = ResourceLookup.getImage(169);
		Bitmap bitmap5 = ResourceLookup.getImage(173);
		Bitmap bitmap6 = ResourceLookup.getImage(170);

		mainList = new MessageList(150);
		modeButtons.addTab(new Tab(GameApp.get().getString(ResourceIds.TAB_ALL), bitmap1, bitmap2),
				mainList);

		firstList = new MessageList(50);
		modeButtons.addTab(new Tab(GameApp.get().getString(ResourceIds.TAB_WORLD), bitmap3, bitmap4),
				firstList);

		secondList = new MessageList(50);
		modeButtons.addTab(new Tab(GameApp.get().getString(ResourceIds.TAB_TEAM), bitmap3, bitmap4),
				secondList);

		thirdList = new MessageList(50);
		modeButtons.addTab(new Tab(GameApp.get().getString(ResourceIds.TAB_PRIVATE), bitmap3, bitmap4),
				thirdList);

		fourthList = new MessageList(50);
		modeButtons.addTab(new Tab(GameApp.get().getString(ResourceIds.TAB_SYSTEM), bitmap5, bitmap6),
				fourthList);

		modeButtons.setOnTabChanged(new ModeChangeListener(this));
		add(modeButtons);
	}

	@Override
	protected final void onInit() {
		// The guard makes later onInit calls skip rebuilding, while each call still resets the
		// channel to 1.
		if (!initialized2) {
			initialized2 = true;
			buildHeader();
			buildModeButtons();
		}
		setMode(1);
	}

	/**
	 * Appends an inline emoticon tag to the current input. The byte is appended as a number, so
	 * index 7 turns "hi" into "hi@{$7}".
	 */
	public final void appendTag(byte emoticonIndex) {
		StringBuilder builder = new StringBuilder(inputField.getText());
		builder.append("@{$").append(emoticonIndex).append('}');
		inputField.setText(builder.toString());
	}

	final void setMode(int newMode) {
		// The byte is stored before the switch. An unsupported value with assertions off is
		// therefore kept as the mode while the indicator keeps its previous text.
		mode = (byte) newMode;
		switch (mode) {
		case 1:
			sendButton.setTextColor(0xFFFDAB0C);
			sendButton.setText(GameApp.get().getString(ResourceIds.MODE_WORLD));
			break;

		case 2:
			sendButton.setTextColor(0xFF00FE30);
			sendButton.setText(GameApp.get().getString(ResourceIds.MODE_TEAM));
			break;

		case 4:
			sendButton.setTextColor(0xFF00FFFF);
			// Reads targetName, so callers must set the target before switching to mode 4.
			StringBuilder builder = new StringBuilder(GameApp.get().getString(
					ResourceIds.MODE_PRIVATE_PREFIX))
					.append(targetName).append(
							GameApp.get().getString(ResourceIds.MODE_PRIVATE_SUFFIX));
			sendButton.setText(builder.toString());
			break;

		default:
			if (!assertionsDisabled)
				throw new AssertionError();
			break;
		}
	}

	/**
	 * Stores the private target without changing the mode or the indicator text.
	 */
	final void setTargetPlayer(int seatIndex, String playerName) {
		targetName = playerName;
		this.seatIndex = seatIndex;
	}

	/**
	 * Builds the widgets on demand because messages can arrive before the window has been
	 * initialised.
	 */
	public final void addMessage(ChatMessage message) {
		if (!initialized2) {
			initialized2 = true;
			buildHeader();
			buildModeButtons();
		}
		mainList.addItem(message);
		// Every message goes into mainList first. Channels 1, 2, 4 and 5 are also copied to their
		// own list, and any other channel appears only in mainList.
		switch (message.getChannel()) {
		case 1:
			firstList.addItem(message);
			break;

		case 2:
			secondList.addItem(message);
			break;

		case 4:
			thirdList.addItem(message);
			break;

		case 5:
			fourthList.addItem(message);
			break;

		}
	}

	/**
	 * Sends an item link on the current channel. The message is built before the checks, so a
	 * rejected send simply discards it. Field 1 carries the mode, field 64 the link and, in mode 4
	 * only, field 4 the seat.
	 */
	public final void sendMessage(ItemLinkEvent event) {
	    Item selectedPlayer = event.getItem();
		
		ChatMessage message = new ChatMessage();
		message.mark(1);
		message.put(mode);
		message.mark(64);
		message.put(selectedPlayer.getLink());
		
		if (mode == 2 && GameState.INSTANCE.getPlayer().getTeamId() == 0) {
			Toast.show(GameApp.get().getString(
					ResourceIds.NOT_IN_TEAM));
			return;
		}
		if (mode == 4) {
			if (seatIndex == 0) {
				Toast.show(GameApp.get().getString(
						ResourceIds.NO_TARGET_FOR_LINK));
				return;
			}
			message.mark(4);
			message.put(seatIndex);
		}
		// Same opcode as the plain-text path in SendMessageListener.
		Packet packet = Packet.obtain((short) 20481);
		packet.setBody(message);
		GameApp.get().getConnection().send(packet);
	}

	/**
	 * Shows the window, then sets the target before setMode(4), because the indicator text for
	 * mode 4 is built from targetName.
	 */
	public final void startTarget(int seatIndex, String playerName) {
		show();
		targetName = playerName;
		this.seatIndex = seatIndex;
		setMode(4);
	}

	public final void reset() {
		// Does nothing before the widgets exist, since the lists are still null at that point.
		if (initialized2) {
			mainList.clearList();
			setMode(1);
			targetName = null;
			seatIndex = 0;
			firstList.clearList();
			secondList.clearList();
			thirdList.clearList();
			fourthList.clearList();
		}
	}
}
