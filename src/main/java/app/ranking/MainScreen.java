/*
 * A singleton arena screen with a header row (back and help controls), a strip of five opponent
 * slots, an info column and a battle log. The info column shows name, level, points, score,
 * rewards and rounds. Beside the log sit a countdown, a cost label and a confirm button. The
 * update methods read PlayerData and ArenaData each time they are called. refresh writes every
 * label except the countdown, then rebuilds the slots and the log; the narrower update methods
 * each rewrite one label. onShow loads images and suspends the game view, and onHide reverses each
 * of those steps.
 */
package app.ranking;

import android.graphics.Bitmap;

import app.ui.skin.Skin;

import client.data.cache.ArenaData;
import client.data.cache.PlayerData;
import app.data.store.Portraits;
import app.res.ResourceLookup;

import com.calnodor.TooltipText;
import com.game.app.GameClient;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.DuelPanel;
import com.game.duel.GameView;

import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ColorDrawable;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.ListView;
import engine.ui.NumberLabel;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.Screen;
import engine.widget.TextArea;
import engine.widget.image.ImageView;
import engine.widget.layout.Layouts;

import model.arena.ArenaInfo;
import model.arena.BattleRecord;
import model.item.ItemCost;
import model.player.Player;
import model.player.PlayerBrief;

import logic.event.client.SelectEvent;

import java.util.ArrayList;

public final class MainScreen extends Screen {
	
	/**
	 * Kept as a field because the same listener instance is subscribed to both event ids at the
	 * end of the constructor.
	 */
	private Action entryEventListener;
	
	private Panel listPanel;
	/**
	 * Five opponent slots. updateRows fills them from the opponents array in reverse index order.
	 */
	private Panel[] rows;
	
	/**
	 * Created eagerly at class load, so the layout and the event subscriptions run once. Other
	 * classes reach the screen through this field; ReturnListener uses it to close the screen.
	 */
	public static MainScreen instance = new MainScreen();
	private Panel footerPanel;
	private Panel wrapperPanel;
	private ListView entryList;
	private Label statusLabel;
	private NumberLabel timeLabel;
	private Label costLabel;
	private Button confirmButton;
	private Panel rootPanel;
	private ImageView headerImage;
	private ImageView backButton;
	private Button helpButton;
	private Panel detailPanel;
	private Panel infoPanel;
	private Label titleLabel;
	/**
	 * Package-visible so MessageListener can rewrite this label and countLabel when their events
	 * arrive.
	 */
	Label levelLabel;
	RichLabel countLabel;
	private RichLabel scoreLabel;
	private TextArea detailsLabel;
	private RichLabel roundLabel;
	
	private MainScreen() {
		fillScreen();
		
		setOverlay(new ColorDrawable(0xa6000000));
		setLayout(Layouts.VERTICAL);
		setOnClick(new ScreenListener(this));
		
		rootPanel = new Panel();
		rootPanel.fillWidth();
		rootPanel.setHeight(60);
		attach(rootPanel);

		headerImage = new ImageView();
		headerImage.setHorizontalAlign(HAlign.Center);
		headerImage.setVerticalAlign(VAlign.Top);
		headerImage.setMargins(0, 10, 0, 0);
		headerImage.setSize(159, 45);
		rootPanel.add(headerImage);

		backButton = new ImageView();
		backButton.setSize(171, 50);
		backButton.setHorizontalAlign(HAlign.Right);
		backButton.setMargins(0, 5, 50, 0);
		backButton.setOnClick(new BackListener(this));
		rootPanel.add(backButton);

		helpButton = new Button();
		helpButton.setSize(48, 48);
		helpButton.setHorizontalAlign(HAlign.Right);
		helpButton.setMargins(0, 5, 5, 0);
		helpButton.setImages(Skin.image(ImageIds.HELP_ICON), Skin.image(ImageIds.HELP_ICON_PRESSED), null);
		helpButton.setOnClick(new HelpListener(this));
		rootPanel.add(helpButton);

		listPanel = new Panel();
		listPanel.setLayout(Layouts.CENTER_ROW);
		listPanel.fillWidth();
		listPanel.setMargins(15, 5, 15, 0);
		listPanel.setHeight(140);

		ImageView bannerImage = new ImageView(new ImageDrawable(ResourceLookup.load(360), (byte) 0), null);
		bannerImage.setSize(78, 74);
		listPanel.add(bannerImage);
		// A click handled by the strip itself opens the shop through RefreshListener.
		listPanel.setOnClick(new RefreshListener(this));
		attach(listPanel);

		// Fixed at five. updateRows writes rows[4 - i], so it needs at most five opponents.
		rows = new Panel[5];
		
		
		// Slots start empty; updateRows is the only place that sets their contents and click
		// handlers.
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new Panel();
			rows[i].fillHeight();
			rows[i].setWidth(104);
			rows[i].setMargins(20, 0, 0, 0);
			rows[i].setBackground(Skin.image(ImageIds.PANEL_FRAME));
			rows[i].setLayout(Layouts.VERTICAL);
			listPanel.add(rows[i]);
		}
		detailPanel = new Panel();
		detailPanel.setLayout(Layouts.HORIZONTAL);
		detailPanel.setRelativeSize(100, 48);
		detailPanel.setMargins(0, 25, 0, 0);
		attach(detailPanel);

		infoPanel = new Panel();
		infoPanel.fillHeight();
		infoPanel.setRelativeWidth(35);
		infoPanel.setBackground(Skin.image(ImageIds.PANEL_FRAME));
		infoPanel.setLayout(Layouts.VERTICAL);
		infoPanel.setMargins(15, 0, 0, 0);
		detailPanel.add(infoPanel);

		Panel titleRow = new Panel();
		titleRow.setRelativeSize(100, 20);
		titleRow.setMargins(0, 5, 0, 0);
		titleRow.setLayout(Layouts.HORIZONTAL);
		infoPanel.add(titleRow);


		titleLabel = new Label("", 0xff00ff00, 24);
		titleLabel.fillHeight();
		titleLabel.wrapWidth();
		titleLabel.setMargins(4, 0, 0, 0);
		titleLabel.enableOutline();
		titleLabel.setOutlineColor(0xff000000);
		titleRow.add(titleLabel);

		

		// Starts as the bare level caption. refresh and MessageListener replace it with the
		// current-level text plus the number.
		levelLabel = new Label(GameClient.instance().text(ResourceIds.LEVEL), 0xffffff00, 24);
		levelLabel.fillHeight();
		levelLabel.wrapWidth();
		levelLabel.setMargins(10, 0, 0, 0);
		levelLabel.enableOutline();
		levelLabel.setOutlineColor(0xff000000);
		titleRow.add(levelLabel);
		
		// This label and the other RichLabels below start with plain captions. Later updates
		// replace each one with a caption segment followed by a value segment.
		countLabel = new RichLabel(GameClient.instance().text(ResourceIds.COUNT_TITLE), 0xffffffff, 20);
		countLabel.setRelativeSize(100, 13);
		countLabel.setMargins(4, 5, 0, 0);
		infoPanel.add(countLabel);

		scoreLabel = new RichLabel(GameClient.instance().text(ResourceIds.SCORE_TITLE), 0xffffffff, 20);
		scoreLabel.setRelativeSize(100, 13);
		scoreLabel.setMargins(4, 0, 0, 0);
		infoPanel.add(scoreLabel);
		
		
		// wrapHeight lets this area grow with the length of the reward list that refresh and
		// updateStatusLabel write into it.
		detailsLabel = new TextArea(GameClient.instance().text(ResourceIds.DETAILS_TITLE), 0xffffffff, 20);
		detailsLabel.fillWidth();
		detailsLabel.wrapHeight();
		detailsLabel.setMargins(4, 0, 0, 0);
		detailsLabel.setLineSpacing(1);
		infoPanel.add(detailsLabel);

		
		roundLabel = new RichLabel(GameClient.instance().text(ResourceIds.ROUND_TITLE), 0xffffffff, 20);
		roundLabel.setRelativeSize(100, 13);
		roundLabel.setMargins(4, 5, 0, 0);
		infoPanel.add(roundLabel);

		

		footerPanel = new Panel();
		footerPanel.fillHeight();
		footerPanel.setRelativeWidth(62);
		footerPanel.setBackground(Skin.image(ImageIds.PANEL_FRAME));
		footerPanel.setMargins(10, 0, 0, 0);
		footerPanel.setLayout(Layouts.VERTICAL);
		detailPanel.add(footerPanel);

		wrapperPanel = new Panel();
		wrapperPanel.setRelativeSize(100, 18);
		wrapperPanel.setLayout(Layouts.HORIZONTAL);
		footerPanel.add(wrapperPanel);

		// Holds EntryView rows. The newest row is always at index 0 because both rebuildEntries
		// and addEntry insert at the front.
		entryList = new ListView();
		entryList.setRelativeSize(100, 80);
		entryList.setScrollBarVisible(false);
		entryList.enableScrolling();
		footerPanel.add(entryList);

		statusLabel = new Label(GameClient.instance().text(ResourceIds.STATUS_TITLE));
		statusLabel.setColor(0xff00fcff);
		statusLabel.setFontSize(20);
		statusLabel.fillHeight();
		statusLabel.wrapWidth();
		statusLabel.setHorizontalAlign(HAlign.Left);
		statusLabel.setTextVerticalAlign(VAlign.Center);
		wrapperPanel.add(statusLabel);

		// Set only by updateTimeLabel; refresh does not touch it.
		timeLabel = new NumberLabel();
		timeLabel.setColor(0xffffffff);
		timeLabel.setFontSize(20);
		timeLabel.fillHeight();
		timeLabel.setWidth(120);
		timeLabel.setVerticalAlign(VAlign.Center);
		wrapperPanel.add(timeLabel);

		// Shows a fixed 15 until refresh or updateCostLabel replaces it with the cost from
		// ArenaInfo.
		costLabel = new Label(GameClient.instance().text(ResourceIds.COST_PREFIX) + "15" + GameClient.instance().text(ResourceIds.UNIT_SUFFIX));
		costLabel.setColor(0xff00fcff);
		costLabel.setFontSize(20);
		costLabel.setMargins(15,0,0,0);
		costLabel.wrapWidth();
		costLabel.fillHeight();
		costLabel.setTextVerticalAlign(VAlign.Center);
		wrapperPanel.add(costLabel);

		confirmButton = new Button(GameClient.instance().text(ResourceIds.CONFIRM));
		confirmButton.setSize(80, 30);
		confirmButton.setMargins(15, 5, 0, 0);
		confirmButton.setOnClick(new ConfirmListener(this));
		wrapperPanel.add(confirmButton);

		entryEventListener = new MessageListener(this);
		// Both ids go to one MessageListener, which tells them apart by SelectEvent.id: one
		// rewrites levelLabel, the other countLabel.
		subscribe(SelectEvent.of((short) 4103), entryEventListener);
		subscribe(SelectEvent.of((short) 4104), entryEventListener);
	}

	/**
	 * Clears the list and adds one EntryView per stored record, each inserted at the front.
	 * Records A, B, C therefore show as C, B, A. No five-row limit is applied here, unlike
	 * addEntry.
	 */
	private void rebuildEntries() {
		entryList.removeAll();
		// ArenaData.current() must be non-null here; refresh calls this only after its own null
		// check. If getRecords returns something other than an ArrayList, the cast throws
		// ClassCastException.
		for (BattleRecord record : (ArrayList<BattleRecord>) ArenaData.INSTANCE.current().getRecords()) {
			EntryView view = new EntryView(this);
			view.bind(record);
			entryList.insert(0, view);
		}
	}

	public final void addEntry(BattleRecord record) {
		// With five rows already shown, the oldest row (index 4) is dropped before the new record
		// goes in at index 0.
		if (entryList.getChildArray().length == 5) {
			entryList.removeAt(4);
		}
		EntryView view = new EntryView(this);
		view.bind(record);
		entryList.insert(0, view);
	}

	@Override
	public final void onShow() {
		super.onShow();
		// The background, back-button and header bitmaps are loaded on every show and released by
		// the same numbers in onHide, so the numbers in both methods must stay paired.
		ImageDrawable background = new ImageDrawable(ResourceLookup.load(86), (byte) 0);
		background.setFillMode((byte) 0);
		setBackground(background);

		Bitmap bm;
		bm = ResourceLookup.load(83);
		backButton.setBackground(new ImageDrawable(bm, (byte) 0));

		bm = ResourceLookup.load(84);
		headerImage.setBackground(new ImageDrawable(bm, (byte) 0));

		// Records phase 1 with this screen as the active scene; onHide resets them to 0 and null.
		DuelPanel.phase = 1;
		DuelPanel.activeScene = this;

		// Suspends the game view and hides its HUD while this screen is up; onHide restores both.
		GameView.suspend();
		GameView.INSTANCE.setHudVisible(false);

	}

	@Override
	public final void onHide() {
		// Shared duel state is cleared and the game view resumed before the base hide. The
		// drawables are then detached before their bitmaps are released, so no widget keeps one
		// over a released bitmap.
		DuelPanel.phase = 0;
		DuelPanel.activeScene = null;

		GameView.restore();
		GameView.INSTANCE.setHudVisible(true);

		super.onHide();

		setBackground((Drawable) null);
		backButton.setBackground((Drawable) null);
		headerImage.setBackground((Drawable) null);

		ResourceLookup.release(86);
		ResourceLookup.release(83);
		ResourceLookup.release(84);
	}

	public final void updateScoreLabel() {
		ArenaInfo info = ArenaData.INSTANCE.current();
		// Same caption-and-value format that refresh writes. The score is cast to int, so if
		// getScore returns a fractional value, 12.9 shows as 12.
		scoreLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.SCORE_TITLE) + "}@{#fffeaa64|" + (int) info.getScore() + "}");
	}

	public final void updateTimeLabel() {
		ArenaInfo info = ArenaData.INSTANCE.current();
		// The remaining time is widened to long for the NumberLabel.
		timeLabel.setValue((long) info.getRemainingTime());
	}

	public final void updateRows() {
		// Each slot that receives an opponent is cleared, given a StartListener for that opponent,
		// and filled with portrait, level, underlined name and power. Entry i lands in rows[4 -
		// i]. With three opponents, entries 2, 1 and 0 fill rows 2, 3 and 4, and rows 0 and 1 keep
		// what they held before.
		PlayerBrief[] entries = ArenaData.INSTANCE.current().getOpponents();
		// the last opponent goes into the first row
		for (int i = entries.length - 1; i >= 0; i--) {
			rows[4 - i].removeAll();
			rows[4 - i].setOnClick(new StartListener(entries[i]));

			Panel avatarPanel = new Panel();
			avatarPanel.fillWidth();
			avatarPanel.setHeight(80);
			rows[4 - i].add(avatarPanel);

			ImageView avatar = new ImageView();
			avatar.setSize(64, 64);
			
			// Each slot gets its own frame drawable built from the bitmap loaded under this
			// number.
			ImageDrawable frame = new ImageDrawable(ResourceLookup.load(93), (byte) 0);
			frame.setAlign(VAlign.Top);
			avatar.setBackground(frame);
			avatar.setHorizontalAlign(HAlign.Center);
			avatar.setMargins(0, 10, 0, 0);

			avatar.setIcon(Portraits.of(entries[i]));
			avatarPanel.add(avatar);

			Label levelText = new Label(GameClient.instance().text(ResourceIds.LEVEL) + entries[i].getLevel(), 0xff00fcff, 18);
			levelText.setTextAlign(HAlign.Center);
			levelText.enableOutline();
			levelText.setOutlineColor(0xff000000);
			levelText.fillWidth();
			levelText.wrapHeight();
			avatarPanel.add(levelText);
			
			
			Label nameText = new Label(entries[i].getName());
			nameText.fillWidth();
			nameText.setUnderline(true);
			nameText.setTextAlign(HAlign.Center);
			nameText.wrapHeight();
			nameText.setColor(0xff00ff00);
			nameText.setFontSize(20);
			nameText.setMargins(0, 2, 0, 0);
			// Clicking the name opens an InfoHandler for this opponent, separate from the slot's
			// StartListener.
			nameText.setOnClick(new InfoHandler(entries[i]));
			rows[4 - i].add(nameText);
			
			Label powerText = new Label(GameClient.instance().text(ResourceIds.POWER) + (int) entries[i].getPower(), -1, 18);
			powerText.setTextAlign(HAlign.Center);
			powerText.fillWidth();
			powerText.wrapHeight();
			rows[4 - i].add(powerText);
		}
	}

	/**
	 * Like refresh, this loop skips null reward entries, and it reads the player level
	 * at call time.
	 */
	public final void updateStatusLabel() {
		// Unlike refresh, this method has no null check on the arena data, so current() must be
		// non-null when it is called.
		Player player = PlayerData.INSTANCE.self();
		ArenaInfo match = ArenaData.INSTANCE.current();
		StringBuilder builder = new StringBuilder();
		builder.append("@{#FFFFFFFF}");
		builder.append(" " + GameClient.instance().text(ResourceIds.DETAILS_TITLE));
		builder.append("@{#fffeaa64}");
		builder.append(GameClient.instance().text(ResourceIds.RANK_REWARD_PREFIX));
		// The level sits between the rank-reward prefix and suffix: level 12 gives prefix, "12",
		// suffix.
		builder.append(player.getLevel());
		builder.append(GameClient.instance().text(ResourceIds.RANK_REWARD_SUFFIX));
		if (match.getRewards() != null) {
			for (int i = 0; i < match.getRewards().length; i++) {
				if (match.getRewards()[i] == null) continue;
				// The reward type indexes both categoryNames and COLOR_CODES, so each type must be
				// a valid index into both arrays. The amount follows in that code, then the
				// caption markup is appended again before the next reward.
				builder.append(TooltipText.categoryNames[match.getRewards()[i].getType()]);
				builder.append("@{#").append(ItemCost.COLOR_CODES[match.getRewards()[i].getType()]).append('}');
				builder.append(match.getRewards()[i].getAmount());
				builder.append(" ");
				builder.append("@{#fffeaa64}");
			}
		}
		else {
			// A null reward array shows the no-rewards text. An empty array adds nothing after the
			// suffix.
			builder.append(GameClient.instance().text(ResourceIds.NO_REWARDS));
		}
		detailsLabel.setText(builder.toString());
	}

	public final void updateRoundLabel() {
		ArenaInfo info = ArenaData.INSTANCE.current();
		roundLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.ROUND_TITLE) + "}@{#fffeaa64|" + info.getRoundCount() + "}");
	}

	public final void updateCostLabel() {
		ArenaInfo info = ArenaData.INSTANCE.current();
		// The cost is cast to int and placed between the cost prefix and the unit suffix,
		// replacing the initial 15.
		costLabel.setText(GameClient.instance().text(ResourceIds.COST_PREFIX) + (int) info.getCost() + GameClient.instance().text(ResourceIds.UNIT_SUFFIX));
	}

	/**
	 * Name, level and points are written even when current() is null. Score, rewards, rounds,
	 * cost, slots and the log are rebuilt only when arena data exists; with null they keep their
	 * previous content.
	 */
	public final void refresh() {
		Player player = PlayerData.INSTANCE.self();
		ArenaInfo match = ArenaData.INSTANCE.current();
		int level = player.getLevel();
		// Assumes the player has at least one character; the title is the first character's name.
		titleLabel.setText(" " + player.getCharacters()[0].getName());
		levelLabel.setText(GameClient.instance().text(ResourceIds.CURRENT_LEVEL) + level);
		countLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.COUNT_TITLE) + "}@{#fffeaa64|" + player.getPoints() + "}");
		if (match != null) {
			scoreLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.SCORE_TITLE) + "}@{#fffeaa64|" + (int) match.getScore() + "}");
			
			StringBuilder builder = new StringBuilder();
			builder.append("@{#FFFFFFFF}");
			builder.append(" " + GameClient.instance().text(ResourceIds.DETAILS_TITLE));
			builder.append("@{#fffeaa64}");
			builder.append(GameClient.instance().text(ResourceIds.RANK_REWARD_PREFIX));
			// Uses the level read once at the top of this method, where updateStatusLabel reads it
			// again.
			builder.append(level);
			builder.append(GameClient.instance().text(ResourceIds.RANK_REWARD_SUFFIX));
			if (match.getRewards() != null) {
				for (int i = 0; i < match.getRewards().length; i++) {
					if (match.getRewards()[i] != null) {
						builder.append(TooltipText.categoryNames[match.getRewards()[i].getType()]);
						builder.append("@{#").append(ItemCost.COLOR_CODES[match.getRewards()[i].getType()]).append('}');
						builder.append(match.getRewards()[i].getAmount());
						builder.append(" ");
						builder.append("@{#fffeaa64}");
					}
				}
			}
			else {
				builder.append(GameClient.instance().text(ResourceIds.NO_REWARDS));
			}
			detailsLabel.setText(builder.toString());
			
			
			roundLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.ROUND_TITLE) + "}@{#fffeaa64|" + match.getRoundCount() + "}");
			costLabel.setText(GameClient.instance().text(ResourceIds.COST_PREFIX) + (int) match.getCost() + GameClient.instance().text(ResourceIds.UNIT_SUFFIX));
			// Slots are rebuilt before the log, and each of these methods reads
			// ArenaData.current() again on its own.
			updateRows();
			rebuildEntries();
		}
	}

	public final void clearEntries() {
		// Empties only the log; the slots and labels are left as they are until refresh or
		// addEntry runs.
		entryList.removeAll();
	}
}
