/*
 * Modal full-screen panel with three columns: info and role rows on the left, three level cards
 * with ready and start controls in the middle, and a countdown, ranking and two-entry history on
 * the right. Showing it loads its images and sends a request; replies with the four registered
 * commands all go to ResultHandler, which fills state and calls refreshNames, refreshCards and
 * refreshPicks. The small Action classes in this package hold the screen as owner and serve its
 * buttons. Hiding releases every image that showing loaded.
 */
package app.ui.levelcard;

import app.data.account.AccountManager;
import app.res.ResourceLookup;
import app.ui.skin.SkinCache;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.DuelPanel;
import com.game.duel.RequestTracker;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.gfx.fill.ImageFill;
import engine.widget.Button;
import engine.ui.Countdown;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Panel;
import engine.widget.RichText;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.image.ImageBox;
import engine.ui.layout.Arrange;
import engine.ui.layout.Stack;
import model.duel.DuelRecord;
import model.record.RecordData;
import model.role.Entry;
import model.player.Player;

import java.util.ArrayList;

public final class ParentScreen extends Screen {
	/**
	 * Single shared instance; CloseAction closes the screen through this field rather than through
	 * its owner.
	 */
	public static final ParentScreen INSTANCE = new ParentScreen();
	/**
	 * Latest decoded reply, replaced whole by ResultHandler before any refresh method runs; the
	 * refresh methods read it without a null check.
	 */
	RecordData state;
	private ImageBox firstTab;
	private ImageBox secondTab;
	private ImageBox thirdTab;
	Button readyButton;
	Button startButton;
	Label statusLabel;
	Label titleLabel;
	
	Countdown timer;
	/**
	 * Holds the ranking rows that refreshCards rebuilds on each ranking reply.
	 */
	ScrollList divider;
	Label secondPlayer;
	Label firstPlayer;
	Label timeoutLabel;
    Button closeButton;
	private ArrayList pending = new ArrayList();
	/**
	 * The three level cards in the order added to the card row; ResultHandler puts slot entry 0 in
	 * slots[1], entry 1 in slots[0] and entry 2 in slots[2].
	 */
	LevelCard[] slots = new LevelCard[3];
	/**
	 * At most two DuelRecords, kept across history replies by refreshPicks and cleared on each
	 * show.
	 */
	ArrayList picked = new ArrayList();
    /**
     * One handler shared by all four reply commands registered in the constructor.
     */
    private Action onResult = new ResultHandler(this);
    private Action onBattleStart = new BattleStartAction(this);
	
    /**
     * Package-visible so ResultHandler can reattach it to startButton when status is 1 or 2.
     */
    Action onRefresh = new RefreshAction(this);
    private Action onLeave = new LeaveAction(this);
    private Action onAbort = new AbortAction(this);

	/**
	 * Attached to the timer's finish in buildResultPanel.
	 */
	private Action onTimeout = new TimeoutAction(this);
	private Panel rootPanel;
	private Panel headerPanel;
	private Panel bodyPanel;
	Label leftInfo;
    Label rightInfo;
    RichText resultText;
	/**
	 * Holds the three RoleRowPanel rows from buildSlots, read back by child index in refreshNames.
	 */
	ScrollList footer;
	/**
	 * Player captured once here; formatEntry compares its id with the challenger's id.
	 */
	private Player session;

	/**
	 * Builds three side-by-side sections whose width percentages sum to 100 (28 + 44 + 28), fills
	 * the left column here and the others in the build methods, then routes four reply commands to
	 * onResult.
	 */
	private ParentScreen() {
		setLayer(Layer.mid);
		setModal();
		setFullScreen();
		setBackdrop(new ColorFill(0xa6000000));
		setArrange(Arrange.ROW);
		rootPanel = new Panel();
		rootPanel.setWidthPercent(28);
		rootPanel.fillHeight();
        rootPanel.setStack(Stack.BOTTOM);
		rootPanel.setPadding(0, 5, 0, 5);
		addSection(rootPanel);
		headerPanel = new Panel();
		headerPanel.setWidthPercent(44);
		headerPanel.fillHeight();
		headerPanel.setArrange(Arrange.CENTER);
		addSection(headerPanel);
		bodyPanel = new Panel();
        bodyPanel.setWidthPercent(28);
		bodyPanel.fillHeight();
		addSection(bodyPanel);
		Panel infoPanel = new Panel();
		infoPanel.fillWidth();
		infoPanel.setHeightPercent(40);
		infoPanel.setBackground(SkinCache.get(ImageIds.PANEL_BG));
		infoPanel.setStack(Stack.TOP);
		rootPanel.add(infoPanel);
		Label infoTitle = new Label(GameApp.getInstance().getString(ResourceIds.INFO_TITLE), -1256682, 20);
		infoTitle.setStrokeColor(-15663104);
		infoTitle.fillWidth();
		infoTitle.setHeight(40);
		infoTitle.setTextHAlign(HAlign.Center);
		infoTitle.setTextVAlign(VAlign.Center);
		infoPanel.add(infoTitle);
		leftInfo = new Label("", -1, 18);
		leftInfo.fillWidth();
		leftInfo.setHeight(30);
		leftInfo.setTextHAlign(HAlign.Center);
		leftInfo.setTextVAlign(VAlign.Center);
		infoPanel.add(leftInfo);
		rightInfo = new Label("", -1, 18);
		rightInfo.fillWidth();
		rightInfo.setHeight(30);
		rightInfo.setTextHAlign(HAlign.Center);
		rightInfo.setTextVAlign(VAlign.Center);
		infoPanel.add(rightInfo);
		Label infoCaption = new Label(GameApp.getInstance().getString(ResourceIds.INFO_CAPTION), -9572, 18);
		infoCaption.fillWidth();
		infoCaption.setHeight(30);
		infoCaption.setTextHAlign(HAlign.Center);
		infoCaption.setTextVAlign(VAlign.Center);
		infoPanel.add(infoCaption);
		ScrollList resultScroll = new ScrollList();
		resultScroll.fillWidth();
		resultScroll.setHeight(50);
		resultScroll.setPadding(5, 0, 5, 0);
		infoPanel.add(resultScroll);
		resultText = new RichText("", -9572, 18);
		resultText.fillWidth();
		resultText.wrapHeight();
		resultScroll.add(resultText);
		Panel rolesPanel = new Panel();
		rolesPanel.fillWidth();
		rolesPanel.setHeightPercent(70);
		rolesPanel.setBackground(SkinCache.get(ImageIds.PANEL_BG));
		rolesPanel.setStack(Stack.BOTTOM);
		rolesPanel.setPadding(5, 0, 5, 5);
		rolesPanel.setMargin(0, 5, 0, 0);
		rootPanel.add(rolesPanel);
		Label rolesTitle = new Label(GameApp.getInstance().getString(ResourceIds.ROLES_TITLE), -78848, 20);
		rolesTitle.setStrokeColor(-15663104);
		rolesTitle.fillWidth();
		rolesTitle.setHeight(40);
		rolesTitle.setTextHAlign(HAlign.Center);
		rolesTitle.setTextVAlign(VAlign.Center);
		rolesPanel.add(rolesTitle);
		footer = new ScrollList();
		footer.fillWidth();
		footer.setHeightPercent(96);
		footer.setMargin(0, 0, 0, 5);
		rolesPanel.add(footer);
		// Must run after footer is created above, since buildSlots fills it.
		buildSlots();
		buildTeamPanel();
		buildResultPanel();
		session = AccountManager.INSTANCE.getPlayer();
        // All four commands share one handler, which switches on the command to choose how the
        // packet is decoded.
        addHandler((short) 17409, onResult);
		addHandler((short) 17412, onResult);
		addHandler((short) 17414, onResult);
		addHandler((short) 17411, onResult);
	}

	// The first character marks the outcome ("w" or "f"); callers strip it and show the rest.
	private String formatEntry(DuelRecord team) {
		StringBuilder sb=new StringBuilder();
		String ret="";
		boolean w;
		// Returns an empty string when team is null or either side is missing. When the session
		// player is the challenger, the outcome follows isChallengerWin and the target's name is
		// shown; otherwise the outcome is inverted and the challenger's name is shown, e.g. a
		// challenger win seen by the other side gives "f", the loss prefix and the challenger's
		// name.
		if (team != null) {
			if (team.getChallenger() != null && team.getTarget() != null && team.getChallenger().getId() == session.getId()) {
				w = team.isChallengerWin();
				if (w) {
					sb.append("w");
					sb.append(GameApp.getInstance().getString(ResourceIds.WIN_PREFIX));
					sb.append(team.getTarget().getName());					
				} else {
					sb.append("f");
					sb.append(GameApp.getInstance().getString(ResourceIds.LOSS_PREFIX));
					sb.append(team.getTarget().getName());					
				}
			} else	if (team.getChallenger() != null && team.getTarget() != null){
				w = team.isChallengerWin();
				if (w) {
					sb.append("f");
					sb.append(GameApp.getInstance().getString(ResourceIds.LOSS_PREFIX));
					sb.append(team.getChallenger().getName());					
				} else {
					sb.append("w");
					sb.append(GameApp.getInstance().getString(ResourceIds.WIN_PREFIX));
					sb.append(team.getChallenger().getName());					
				}
			}
			ret = sb.toString();
		}
		return ret;
	}

	private void buildSlots() {
		// Clears first so the footer holds exactly three rows, at child indexes 0 to 2, which are
		// the indexes refreshNames reads.
		footer.removeAll();
		for (int i = 0; i < 3; i++) {
			footer.add(new RoleRowPanel(this));
		}
	}

	private void buildTeamPanel() {
		Panel leftPanel = new Panel();
		leftPanel.setSizePercent(100, 100);
		leftPanel.setArrange(Arrange.CENTER);
		headerPanel.add(leftPanel);

		Panel topPart = new Panel();
		topPart.fillWidth();
		topPart.setHeight(60);
		topPart.setArrange(Arrange.ROW_CENTER);
		leftPanel.add(topPart);
		firstTab = new ImageBox();
		firstTab.setSize(58, 16);
		firstTab.setMargin(0, 30, 0, 0);
		topPart.add(firstTab);
		secondTab = new ImageBox();
		secondTab.setSize(157, 46);
		secondTab.setVGravity(VAlign.Center);
		secondTab.setMargin(5, 0, 5, 0);
		topPart.add(secondTab);
		thirdTab = new ImageBox();		
		thirdTab.setMargin(0, 30, 0, 0);
		thirdTab.setSize(58, 16);
		topPart.add(thirdTab);
		titleLabel = new Label("", -1456127, 20);
		titleLabel.setStrokeColor(-15663104);
		titleLabel.fillWidth();
		titleLabel.setHeight(40);
		titleLabel.setTextHAlign(HAlign.Center);
		titleLabel.setTextVAlign(VAlign.Center);
		leftPanel.add(titleLabel);
		Panel cardRow = new Panel();
		cardRow.fillWidth();
		cardRow.setHeight(280);
		cardRow.setArrange(Arrange.ROW_CENTER);
		leftPanel.add(cardRow);
		// Cards are stored in slots in the order they are added; onShow and ResultHandler address
		// them by these indexes.
		for (int i = 0; i < 3; i++) {
			slots[i] = new LevelCard(this, i);
			cardRow.add(slots[i]);
		}
		Panel readyRow = new Panel();
		readyRow.fillWidth();
		readyRow.setHeight(50);
		readyRow.setArrange(Arrange.ROW_CENTER);
		leftPanel.add(readyRow);
		Label readyLabel = new Label(GameApp.getInstance().getString(ResourceIds.BATTLE_LABEL), -8585472, 20);
		readyLabel.wrapWidth();
		readyLabel.fillHeight();
		readyLabel.setStrokeColor(-15989466);
		readyRow.add(readyLabel);
		readyButton = new Button(GameApp.getInstance().getString(ResourceIds.GO_BUTTON), -474590, 18);
		readyButton.setSize(80, 36);
		readyButton.setMargin(10, 0, 0, 0);
		readyButton.setVGravity(VAlign.Center);
		// readyButton always opens the stats screen; only startButton is rewired later by
		// ResultHandler according to the reply status.
		readyButton.setOnClick(onBattleStart);
		readyRow.add(readyButton);
		Panel statusRow = new Panel();
		statusRow.fillWidth();
		statusRow.setHeight(50);
		statusRow.setArrange(Arrange.ROW_CENTER);
		leftPanel.add(statusRow);
		statusLabel = new Label("", -8585472, 20);
		statusLabel.wrapWidth();
		statusLabel.fillHeight();
		statusLabel.setStrokeColor(-15989466);
		statusRow.add(statusLabel);
		startButton = new Button(GameApp.getInstance().getString(ResourceIds.GO_BUTTON), -474590, 18);
		startButton.setSize(80, 36);
		startButton.setMargin(10, 0, 0, 0);
		startButton.setVGravity(VAlign.Center);
		startButton.setOnClick(onRefresh);
		statusRow.add(startButton);
	}

	private void buildResultPanel() {
		Panel rightPanel = new Panel();
		rightPanel.fillWidth();
		rightPanel.setHeightPercent(95);
		rightPanel.setStack(Stack.TOP);
		rightPanel.setMargin(0, 20, 5, 5);
		rightPanel.setBackground(SkinCache.get(ImageIds.PANEL_BG));
		bodyPanel.add(rightPanel);
		Button closeIcon = new Button();
		closeIcon.setSize(48, 48);
		closeIcon.setHGravity(HAlign.Right);
		closeIcon.setStateBackgrounds(SkinCache.get(ImageIds.CLOSE_NORMAL), SkinCache.get(ImageIds.CLOSE_PRESSED), null);
        // Closes the shared instance through CloseAction.
        closeIcon.setOnClick(new CloseAction(this));
		bodyPanel.add(closeIcon);		
		closeButton = new Button();
		closeButton.setSize(46, 46);
		closeButton.setHGravity(HAlign.Right);
		closeButton.setMargin(0, 0, 53, 0);
		// Its images are set in onShow and cleared in onHide, so it has no background until the
		// screen is shown.
		closeButton.setOnClick(onAbort);
		bodyPanel.add(closeButton);
		Label resultTitle = new Label(GameApp.getInstance().getString(ResourceIds.RESULT_TITLE), -10224, 20);
		resultTitle.fillWidth();
		resultTitle.setHeight(40);
		resultTitle.setMargin(0, 20, 0, 0);
		resultTitle.setTextHAlign(HAlign.Center);
		resultTitle.setTextVAlign(VAlign.Center);
		resultTitle.setStrokeColor(-15663104);
		rightPanel.add(resultTitle);
		Panel countdownRow = new Panel();
		countdownRow.fillWidth();
		countdownRow.setHeight(30);
		countdownRow.setArrange(Arrange.ROW_CENTER);
		rightPanel.add(countdownRow);
		timeoutLabel = new Label(" ", -11618791, 18);
		timeoutLabel.wrapWidth();
		timeoutLabel.fillHeight();
		timeoutLabel.setVGravity(VAlign.Center);
		countdownRow.add(timeoutLabel);
		// Starts at zero seconds; ResultHandler sets the time and starts it, and onTimeout stops
		// it when it finishes.
		timer = new Countdown((byte) 0);
		timer.setWidth(72);
		timer.fillHeight();
		timer.setTextHAlign(HAlign.Center);
		timer.setColor(-11618791);
		timer.setFontSize(18);
		timer.setVGravity(VAlign.Center);
		timer.setSeconds(0L);
		timer.setOnFinish(onTimeout);
		countdownRow.add(timer);
		Label closingParen = new Label("\uff09", -11618791, 18);
		closingParen.setWidth(18);
		closingParen.fillHeight();
		closingParen.setVGravity(VAlign.Center);
		countdownRow.add(closingParen);
		Label rankingTitle = new Label(GameApp.getInstance().getString(ResourceIds.RANKING_TITLE), -6053216, 18);
		rankingTitle.fillWidth();
		rankingTitle.setHeight(30);
        rankingTitle.setTextHAlign(HAlign.Center);
		rankingTitle.setTextVAlign(VAlign.Center);
		rankingTitle.setStrokeColor(-16384000);
		rightPanel.add(rankingTitle);
		Panel columnRow = new Panel();
		columnRow.fillWidth();
		columnRow.setHeight(30);
		columnRow.setArrange(Arrange.ROW_LEFT);
		rightPanel.add(columnRow);
		String[] columnTitles = { GameApp.getInstance().getString(ResourceIds.COLUMN_RANK), GameApp.getInstance().getString(ResourceIds.COLUMN_NAME),
                GameApp.getInstance().getString(ResourceIds.COLUMN_SCORE) };
		for (int i = 0; i < 3; i++) {
			Label columnLabel = new Label(columnTitles[i], -271360, 18);
			// The middle column is 40 percent and the outer ones 30, matching the label widths in
			// ItemRowPanel so headers line up with rows.
			int widthPercent = i == 1 ? 40 : 30;
			columnLabel.setWidthPercent(widthPercent);
			columnLabel.fillHeight();
			columnLabel.setTextHAlign(HAlign.Center);
			columnLabel.setTextVAlign(VAlign.Center);
			columnRow.add(columnLabel);
		}
		this.divider = new ScrollList();
		this.divider.fillWidth();
		this.divider.setHeight(150);
		this.divider.setStack(Stack.TOP);
		rightPanel.add(this.divider);
		Button leaveButton = new Button(GameApp.getInstance().getString(ResourceIds.LEAVE_BUTTON), -798976, 18);
		leaveButton.setStateBackgrounds(SkinCache.get(ImageIds.BUTTON_NORMAL), SkinCache.get(ImageIds.BUTTON_PRESSED), SkinCache.get(ImageIds.BUTTON_DISABLED));
		leaveButton.setSize(100, 36);
		leaveButton.setHGravity(HAlign.Center);
        leaveButton.setOnClick(onLeave);
		rightPanel.add(leaveButton);
		Label historyTitle = new Label(GameApp.getInstance().getString(ResourceIds.HISTORY_TITLE), -997632, 20);
		historyTitle.fillWidth();
		historyTitle.setHeight(40);
		historyTitle.setStrokeColor(-15663104);
		historyTitle.setTextHAlign(HAlign.Center);
		historyTitle.setTextVAlign(VAlign.Center);
		rightPanel.add(historyTitle);
		// secondPlayer and firstPlayer show the two picked history records; refreshPicks writes
		// picked[0] into firstPlayer even though that label is added after secondPlayer.
		this.secondPlayer = new Label("", 0xff00ff00, 18);
		this.secondPlayer.fillWidth();
		this.secondPlayer.setHeight(30);
		this.secondPlayer.setMargin(10, 5, 0, 0);
		this.secondPlayer.setUnderlined(true);
		rightPanel.add(this.secondPlayer);
		this.firstPlayer = new Label("", 0xffff0000, 18);
		this.firstPlayer.fillWidth();
		this.firstPlayer.setHeight(30);
		this.firstPlayer.setMargin(10, 5, 0, 0);
		this.firstPlayer.setUnderlined(true);
		rightPanel.add(this.firstPlayer);
	}


	final void refreshNames() {
		// Expects at least three names, one per row; a missing row is skipped, and each row gets
		// both its role title index and its detail text.
		String[] names = this.state.getRoleNames();
		if (names != null) {
			for (int i = 0; i < 3; i++) {
				RoleRowPanel row = (RoleRowPanel) this.footer.getChild(i);
				if (row != null) {
					row.setRole(i);
					row.setDetail(names[i]);
				}
			}
		}
	}

	final void refreshCards() {
		Entry[] items = this.state.getRanking();
		// The list is rebuilt from scratch on every call, so rows are never reused; a null ranking
		// leaves it empty.
		divider.removeAll();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				ItemRowPanel row = new ItemRowPanel(this);
				// Each row is added before bind and gets its position i, which SlotClickAction
				// later sends back as the slot.
				this.divider.add(row);
				row.bind(items[i], i);
			}
		}
	}


	final void refreshPicks() {
		DuelRecord[] data = state.getHistory();
		if (data!=null) {
			// Keeps picked at two records at most: two or more new records replace it with the
			// first two; a single record is appended, dropping the oldest when full, e.g. [A, B]
			// plus [C] becomes [B, C]; an empty array clears it. A null history changes nothing.
			if (data.length > 1) {
				picked.clear();
				picked.add(data[0]);
				picked.add(data[1]);
			} else if (data.length == 1) {
				if (picked.size() == 2) {
					picked.remove(0);
				}
				picked.add(data[0]);
			} else {
				picked.clear();
			}
			// Labels and click actions are reset before refilling, so a record whose formatted
			// text is empty leaves its label blank and unclickable.
			secondPlayer.setText("");
			firstPlayer.setText("");
			secondPlayer.setOnClick(null);
			firstPlayer.setOnClick(null);
			for (int i = 0; i < picked.size(); i++) {
				if (i == 0) {
					int color=0xffff0000;
					String s = formatEntry((DuelRecord) picked.get(i));
					if (s.length() == 0) {
						continue;
					}
					// The leading marker picks the colour: "w" gives the win colour, anything else
					// keeps the loss colour; the marker is stripped before display and before the
					// text goes to PurchaseHandler.
					if (s.substring(0,1).equals("w")) {
						color=0xff00ff00;
					} 
					this.firstPlayer.setText(s.substring(1));
					firstPlayer.setTextColor(color);
					firstPlayer.setOnClick(
                            new PurchaseHandler(this,
                                (DuelRecord) picked.get(i),
                                s.substring(1)));
				} else {
					int color=0xffff0000;
					String s = formatEntry((DuelRecord) picked.get(i));
					if (s.length() == 0) {
						continue;
					}
					if (s.substring(0,1).equals("w")) {
						color=0xff00ff00;
					} 
					secondPlayer.setText(s.substring(1));
					secondPlayer.setTextColor(color);					
					secondPlayer.setOnClick(
                            new PurchaseHandler(this,
                                (DuelRecord) picked.get(i),
                                s.substring(1)));
				}
			}
		}
	}

	@Override
	protected final void onShow() {
		// Every image loaded here by numeric id is released in onHide with the same id, so adding
		// or changing an id needs the matching release there.
		this.firstTab.setBackground(new ImageFill(
				ResourceLookup.load(1610), (byte) 0));
		this.secondTab.setBackground(new ImageFill(
				ResourceLookup.load(1608), (byte) 0));
		this.thirdTab.setBackground(new ImageFill(
				ResourceLookup.load(1609), (byte) 0));
		this.closeButton.setStateBackgrounds(new ImageFill(
				ResourceLookup.load(1613), (byte) 0),
				new ImageFill(ResourceLookup.load(1613),
						(byte) 0), null);
		// Card 1 uses its own title and spinner images, while cards 0 and 2 share theirs.
		for (int i = 0; i < 3; i++) {
			this.slots[i].title = new ImageFill(
					ResourceLookup.load(i == 1 ? 1612
							: 1611), (byte) 0);
			this.slots[i].title.setAlign(HAlign.Center,
					VAlign.Center);
			this.slots[i].setBackground(this.slots[i].title);
		}
		// Fills eight spinner frames for each card.
		for (int i = 0; i < 8; i++) {
			this.slots[0].spinner.frames[i] = new ImageFill(
					ResourceLookup.load(1619 + i), (byte) 0);
			this.slots[2].spinner.frames[i] = new ImageFill(
					ResourceLookup.load(1619 + i), (byte) 0);
		}
		for (int i = 0; i < 8; i++) {
			this.slots[1].spinner.frames[i] = new ImageFill(
					ResourceLookup.load(1627 + i), (byte) 0);
		}
		DuelPanel.phase = 1;
		DuelPanel.activeScene = this;
		// Registers the request and its paired command in RequestTracker, then sends the request;
		// 17409 is one of the commands routed to ResultHandler in the constructor.
		RequestTracker.track((short) 17408,
				(short) 17409);

		Packet message;
		message = Packet.create((short)17408);
		GameApp.getInstance().getConnection().send(message);
		// Clears rewards text, picks and history labels so nothing from an earlier showing stays
		// visible.
		this.resultText.setText("");
		this.picked.clear();
		this.secondPlayer.setText("");
		this.firstPlayer.setText("");
		this.secondPlayer.setOnClick(null);
		this.firstPlayer.setOnClick(null);
		super.onShow();		
	}

	@Override
	protected final void onHide() {
		// Releases the same ids loaded in onShow and drops the widget references to their fills.
		ResourceLookup.release(1610);
		ResourceLookup.release(1608);
		ResourceLookup.release(1609);
		this.firstTab.setBackground((Drawable) null);
		this.secondTab.setBackground((Drawable) null);
		this.thirdTab.setBackground((Drawable) null);
		ResourceLookup.release(1613);
		this.closeButton.setBackground((Drawable) null);
		ResourceLookup.release(1611);
		ResourceLookup.release(1612);
		LevelCard[] cards = this.slots;
		int count = cards.length;
		// Clears each card's title fill that onShow created.
		for (int index = 0; index < count; index++) {
			cards[index].title = null;
		}
		for (int i = 0; i < 8; i++) {
			ResourceLookup.release(1619 + i);
			this.slots[0].spinner.frames[i] = null;
			this.slots[2].spinner.frames[i] = null;
		}
		for (int i = 0; i < 8; i++) {
			ResourceLookup.release(1627 + i);
			this.slots[1].spinner.frames[i] = null;
		}
		super.onHide();
	}
}
