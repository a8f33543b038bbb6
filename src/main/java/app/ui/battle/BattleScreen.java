/*
 * Builds and runs a single battle scene. The constructor lays out a top status bar, a vertical
 * panel of caption rows, several buttons and two bottom message boxes, and registers packet and
 * system event listeners. The rows come in three pairs, switched by coins (rows 1/2), health (rows
 * 3/4) and energy (rows 5/6). refresh and the refreshCoins, refreshHealth and refreshEnergy
 * methods read BattleCache and PlayerCache and show one row of each pair. onEnter starts music,
 * pauses DuelView, loads the bottom image and starts a timer, and onExit undoes these steps. The
 * entries list is shared with tick and TapHitListener.
 */
package app.ui.battle;

import app.model.cache.BattleCache;
import app.model.cache.PlayerCache;
import app.res.ResourceLookup;
import app.resources.ImageLoader;
import app.ui.audio.MusicPlayer;
import game.ui.vip.VipPanel;
import app.ui.widget.ValueLabel;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.DuelPanel;
import com.game.duel.DuelView;
import engine.event.core.net.PacketEventType;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.texture.Texture;
import engine.util.Timer;
import engine.widget.Box;
import engine.widget.Button;
import engine.widget.CounterLabel;
import engine.widget.Layer;
import engine.widget.ListBox;
import engine.widget.Scene;
import engine.widget.TextLabel;
import engine.widget.WrapLabel;
import engine.widget.layout.Backdrop;
import engine.widget.layout.Layout;
import engine.widget.panel.ImagePanel;
import platform.event.type.SystemEvent;
import proto.audio.MusicRequest;
import proto.battle.BattleData;
import model.player.Player;
import proto.player.PlayerQuery;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BattleScreen extends Scene {

	/**
	 * Five time limits. The constructor overwrites all five from the app time scale; with a scale
	 * of 800 the results (600000 / 800 = 750, and so on) equal these initial values. The array is
	 * static, so each construction rewrites it for every user.
	 */
	static short[] timeLimits = {750, 1125, 1500, 1500, 1875};

	/**
	 * Created eagerly with the private constructor, so the widget tree is built and the listeners
	 * are registered when the class loads.
	 */
	public static BattleScreen instance = new BattleScreen();

	boolean isVisible;
	boolean isLoading;
	boolean isReady;

	boolean active;

	/**
	 * Floating items on screen. Each iterator of a copy-on-write list walks a snapshot, so tick
	 * can remove items while it iterates and TapHitListener can iterate while tick changes the
	 * list.
	 */
	CopyOnWriteArrayList<FloatingItem> entries = new CopyOnWriteArrayList<>();

	private Timer timer;

	boolean enabled = true;
	/**
	 * One timestamp per slot, matching the five timeLimits; the constructor sets all of them to
	 * the construction time.
	 */
	long[] lastTickTimes = new long[5];

	private Action pageListener = new StatsListener(this);
	private Action timerListener = new EnterListener(this);
	private Action packetListener = new PacketHandler(this);
	private Action touchListener;
	{
		// Assigned in an instance initializer, which runs with the field initializers before the
		// constructor body, so setListener(touchListener) gets a non-null listener.
		touchListener = new TapHitListener(this);
	}

	/**
	 * refresh fills this with the player's time, formatted by VipPanel.formatCount; it sits in the
	 * panel at x margin 50.
	 */
	ValueLabel timeLabel;

	/**
	 * refresh fills this with the player's rank; it sits in the panel at x margin 160.
	 */
	ValueLabel rankLabel;

	Box row1Panel;

	Box row2Panel;

	/**
	 * Coin counter in row 2, set only by refreshCoins.
	 */
	CounterLabel bar1;

	private Button actionButton;

	private ValueLabel value1Label;

	Box row3Panel;

	/**
	 * Health counter in row 4, set only by refreshHealth.
	 */
	CounterLabel bar2;

	Box row4Panel;

	private ValueLabel value2Label;

	Box row5Panel;

	/**
	 * Energy counter in row 6, set only by refreshEnergy.
	 */
	CounterLabel bar3;

	private ValueLabel value3Label;

	Box row6Panel;

	private Button leftButton;

	private Button rightButton;

	private ImagePanel bottomBar;

	private Button helpButton;

	private Button upButton;

	Button settingsButton;

	ListBox topPanel;

	/**
	 * Holds wrapped message labels; addMessage caps it at two and refresh empties it.
	 */
	private ListBox footerPanel;

	private BattleScreen() {
		short timeScale = GameApp.getInstance().getTimeScale();
		// Integer division by the app time scale. A scale of 0 throws ArithmeticException, and a
		// quotient above 32767 wraps when cast to short; for example, a scale of 10 gives 60000,
		// which does not fit.
		timeLimits[0] = (short) (600000 / timeScale);
		timeLimits[1] = (short) (900000 / timeScale);
		timeLimits[2] = (short) (1200000 / timeScale);
		timeLimits[3] = (short) (1200000 / timeScale);
		timeLimits[4] = (short) (1500000 / timeScale);
		setLayer(Layer.mid);
		fitScreen();
		setBackdrop(Backdrop.NONE);
		setModeListener(new ItemAnimator(this));
		// Taps anywhere on the scene go to TapHitListener.
		setListener(touchListener);
		// ===== Top status bar =====
		ImagePanel powerRow = new ImagePanel();
		powerRow.setSize(30, 20);
		powerRow.setMargin(10, 10, 0, 0);
		powerRow.setImage(new Texture(ResourceLookup.loadImage(179), (byte) 0));
		addWidget(powerRow);
		ImagePanel powerBar = new ImagePanel();
		powerBar.setSize(56, 25);
		powerBar.setMargin(50, 8, 0, 0);
		timeLabel = new ValueLabel(-256);
		powerBar.add(timeLabel);
		addWidget(powerBar);
		ImagePanel timeRow = new ImagePanel();
		timeRow.setSize(30, 20);
		timeRow.setMargin(120, 10, 0, 0);
		timeRow.setImage(new Texture(ResourceLookup.loadImage(180), (byte) 0));
		addWidget(timeRow);
		ImagePanel timeBar = new ImagePanel();
		timeBar.setSize(56, 25);
		timeBar.setMargin(160, 8, 0, 0);
		rankLabel = new ValueLabel(-256);
		timeBar.add(rankLabel);
		addWidget(timeBar);
		// ===== Main info panel =====
		Box rootPanel = new Box();
		rootPanel.setPadding(30, 40);
		rootPanel.setMargin(10, 40, 0, 0);
		rootPanel.setLayout(Layout.VERTICAL);
		addWidget(rootPanel);
		// -- Row 1: score caption + value --
		row1Panel = new Box();
		row1Panel.fillWidth();
		row1Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row1Panel);
		TextLabel caption1 = new TextLabel(GameApp.getInstance().getText(ResourceIds.SCORE_CAPTION), -1, 18);
		caption1.enableShadow();
		caption1.pack();
		caption1.setShadowColor(-16777216);
		row1Panel.add(caption1);
		// The row takes its caption's height, so pack must run first to measure the text. The
		// value panel beside it reuses that height, and every later row follows the same pattern.
		row1Panel.setHeight(caption1.getHeight());
		ImagePanel valueRow1 = new ImagePanel();
		valueRow1.setSize(60, caption1.getHeight());
		valueRow1.setMargin(10, 0, 0, 0);
		value1Label = new ValueLabel(-1);
		value1Label.setText(GameApp.getInstance().getText(ResourceIds.SCORE_DEFAULT));
		valueRow1.add(value1Label);
		row1Panel.add(valueRow1);
		// -- Row 2: caption + counter + button --
		row2Panel = new Box();
		row2Panel.fillWidth();
		row2Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row2Panel);
		TextLabel caption2 = new TextLabel(GameApp.getInstance().getText(ResourceIds.COINS_CAPTION), -1, 18);
		caption2.enableShadow();
		caption2.pack();
		caption2.setShadowColor(-16777216);
		row2Panel.add(caption2);
		row2Panel.setHeight(caption2.getHeight());
		bar1 = new CounterLabel((byte) 0);
		bar1.setSize(80, caption2.getHeight());
		bar1.setMargin(10, 0, 0, 0);
		row2Panel.add(bar1);
		actionButton = new Button(GameApp.getInstance().getText(ResourceIds.COINS_BUTTON));
		actionButton.setSize(80, 30);
		actionButton.setMargin(10, 0, 0, 0);
		actionButton.setVerticalAlign(VAlign.Center);
		row2Panel.add(actionButton);
		// Sends a side-0 bet. setScore and refresh hide this button when the score is 0.
		actionButton.setListener(new NetRequestAction(this));
		// -- Row 3: caption + value --
		row3Panel = new Box();
		row3Panel.fillWidth();
		row3Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row3Panel);
		TextLabel caption3 = new TextLabel(GameApp.getInstance().getText(ResourceIds.LEFT_CAPTION), -1, 18);
		caption3.enableShadow();
		caption3.pack();
		caption3.setShadowColor(-16777216);
		row3Panel.add(caption3);
		row3Panel.setHeight(caption3.getHeight());
		ImagePanel valueRow2 = new ImagePanel();
		valueRow2.setSize(60, caption3.getHeight());
		valueRow2.setMargin(10, 0, 0, 0);
		value2Label = new ValueLabel(-1);
		value2Label.setText(GameApp.getInstance().getText(ResourceIds.COUNT_DEFAULT));
		valueRow2.add(value2Label);
		row3Panel.add(valueRow2);
		// -- Row 4: caption + health counter --
		row4Panel = new Box();
		row4Panel.fillWidth();
		row4Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row4Panel);
		TextLabel caption4 = new TextLabel(GameApp.getInstance().getText(ResourceIds.HEALTH_CAPTION), -1, 18);
		caption4.enableShadow();
		caption4.pack();
		caption4.setShadowColor(-16777216);
		row4Panel.add(caption4);
		row4Panel.setHeight(caption4.getHeight());
		bar2 = new CounterLabel((byte) 0);
		bar2.setSize(150, caption4.getHeight());
		bar2.setMargin(10, 0, 0, 0);
		row4Panel.add(bar2);
		// -- Row 5: caption + value --
		row5Panel = new Box();
		row5Panel.fillWidth();
		row5Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row5Panel);
		TextLabel caption5 = new TextLabel(GameApp.getInstance().getText(ResourceIds.RIGHT_CAPTION), -1, 18);
		caption5.enableShadow();
		caption5.pack();
		caption5.setShadowColor(-16777216);
		row5Panel.add(caption5);
		row5Panel.setHeight(caption5.getHeight());
		ImagePanel valueRow3 = new ImagePanel();
		valueRow3.setSize(60, caption5.getHeight());
		valueRow3.setMargin(10, 0, 0, 0);
		value3Label = new ValueLabel(-1);
		value3Label.setText(GameApp.getInstance().getText(ResourceIds.COUNT_DEFAULT));
		valueRow3.add(value3Label);
		row5Panel.add(valueRow3);
		// -- Row 6: caption + energy counter --
		row6Panel = new Box();
		row6Panel.fillWidth();
		row6Panel.setLayout(Layout.HORIZONTAL);
		rootPanel.add(row6Panel);
		TextLabel caption6 = new TextLabel(GameApp.getInstance().getText(ResourceIds.ENERGY_CAPTION), -1, 18);
		caption6.enableShadow();
		caption6.pack();
		caption6.setShadowColor(-16777216);
		row6Panel.add(caption6);
		row6Panel.setHeight(caption6.getHeight());
		bar3 = new CounterLabel((byte) 0);
		bar3.setSize(150, caption6.getHeight());
		bar3.setMargin(10, 0, 0, 0);
		row6Panel.add(bar3);
		// ===== Left/right buttons =====
		leftButton = new Button(GameApp.getInstance().getText(ResourceIds.LEFT_BUTTON));
		leftButton.setSize(100, 36);
		leftButton.setMargin(20, 10, 0, 0);
		// Opens SideDialog. It is shown only when health is 0 or less and the left value is above
		// 0.
		leftButton.setListener(new ResetListener(this));
		rootPanel.add(leftButton);
		rightButton = new Button(GameApp.getInstance().getText(ResourceIds.RIGHT_BUTTON));
		rightButton.setSize(100, 36);
		rightButton.setMargin(20, 10, 0, 0);
		// Sends a side-1 bet. It is shown only while health is above 0.
		rightButton.setListener(new SecondNetRequestAction(this));
		rootPanel.add(rightButton);
		// ===== Centered image =====
		bottomBar = new ImagePanel();
		bottomBar.setSize(130, 56);
		bottomBar.setHorizontalAlign(HAlign.Center);
		bottomBar.setMargin(0, 7, 0, 0);
		addWidget(bottomBar);
		// ===== Top-right button bar =====
		Box buttonRow = new Box();
		buttonRow.setSpacing(50);
		buttonRow.setHeight(36);
		buttonRow.setAlign(HAlign.Right, VAlign.Top);
		buttonRow.setMargin(0, 15, 15, 0);
		buttonRow.setLayout(Layout.HORIZONTAL_REVERSE);
		addWidget(buttonRow);
		helpButton = new Button();
		helpButton.setSize(48, 48);
		helpButton.setMargin(0, -15, 0, 0);
		helpButton.setImages(ImageLoader.load(ImageIds.HELP_ICON),
				ImageLoader.load(ImageIds.HELP_ICON_PRESSED), null);
		// A tap on this button dismisses the scene through RefreshListener.
		helpButton.setListener(new RefreshListener(this));
		buttonRow.add(helpButton);
		upButton = new Button(GameApp.getInstance().getText(ResourceIds.UP_BUTTON));
		upButton.setSize(100, 36);
		upButton.setMargin(0, 0, 20, 0);
		upButton.setListener(new TeamRefreshListener(this));
		buttonRow.add(upButton);
		settingsButton = new Button(GameApp.getInstance().getText(ResourceIds.SETTINGS_BUTTON));
		settingsButton.setSize(100, 36);
		settingsButton.setMargin(0, 0, 20, 0);
		settingsButton.setListener(new ToggleListener(this));
		buttonRow.add(settingsButton);
		// ===== Bottom message boxes =====
		topPanel = new ListBox();
		topPanel.setAlign(HAlign.Left, VAlign.Bottom);
		topPanel.setSize(386, 70);
		topPanel.setHorizontalPadding(2);
		topPanel.setVerticalPadding(2);
		topPanel.build();
		topPanel.setBackground(ImageLoader.load(ImageIds.MESSAGE_BACKGROUND));
		addWidget(topPanel);
		footerPanel = new ListBox();
		footerPanel.setAlign(HAlign.Right, VAlign.Bottom);
		footerPanel.setSize(386, 70);
		footerPanel.setMargin(0, 0, 5, 5);
		footerPanel.setVerticalPadding(2);
		footerPanel.build();
		addWidget(footerPanel);
		// Starts with the layout for zero coins, health and energy: rows 1, 3 and 5 and the left
		// button shown, their partner rows and the right button hidden. The cached values replace
		// this layout when refresh runs.
		row2Panel.setVisible(false);
		row4Panel.setVisible(false);
		row6Panel.setVisible(false);
		rightButton.setVisible(false);
		// Initial timestamps and event listeners
		for (int i = 0; i < 5; i++) {
			lastTickTimes[i] = System.currentTimeMillis();
		}
		// The three packet types share one handler instance and the two system events share
		// pageListener, while type 13312 gets its own StateListener.
		addListener(PacketEventType.of((short) 13314), packetListener);
		addListener(PacketEventType.of((short) 13316), packetListener);
		addListener(PacketEventType.of((short) 13318), packetListener);
		addListener(SystemEvent.of((short) 4096), pageListener);
		addListener(SystemEvent.of((short) 4097), pageListener);
		addListener(PacketEventType.of((short) 13312), new StateListener(this));
	}

	// Drops entries that moved past the view width and moves the entries of the given unit one step on
	static void tick(BattleScreen screen, int unitId) {
		// Locking keeps two ticks from interleaving. Removal runs first, so an item that passes
		// width + 20 during this call is dropped only on the next call. Removing inside the
		// for-each is allowed because the iterator walks a snapshot, and the second loop sees the
		// shortened list.
		synchronized (screen.entries) {
			for (FloatingItem entry : screen.entries) {
				if (entry.x > DuelView.instance.getWidth() + 20) {
					screen.entries.remove(entry);
				}
			}
			for (FloatingItem entry : screen.entries) {
				// Only items whose data tier equals unitId advance, by 1 per call.
				if (entry.data.getTier() == unitId) {
					entry.x++;
				}
			}
		}
	}

	/**
	 * Only raises the active flag, which onExit clears; the result is always true.
	 */
	static boolean refreshEntries(BattleScreen screen) {
		screen.active = true;
		return true;
	}

	/**
	 * Writes the score with the count suffix. actionButton is hidden at 0 and shown for any other
	 * score, negative included; refresh applies the same rule to the cached score.
	 */
	public final void setScore(int score) {
		value1Label.setText(score + GameApp.getInstance().getText(ResourceIds.COUNT_SUFFIX));
		if (score == 0) {
			actionButton.setVisible(false);
		} else {
			actionButton.setVisible(true);
		}
	}

	/**
	 * Appends a wrapped label to footerPanel. When the box already holds two children, the oldest
	 * at index 0 is removed first, so this method never leaves more than two messages. relayout
	 * runs after each change.
	 */
	public final void addMessage(String message) {
		WrapLabel messageLabel = new WrapLabel(message, -1, 18);
		messageLabel.fillWidth();
		messageLabel.enableWrap();
		if (footerPanel.getChildren().size() == 2) {
			footerPanel.removeAt(0);
		}
		footerPanel.add(messageLabel);
		footerPanel.relayout();
	}

	public final void refresh() {
		// The type-14 player query goes out only while the entries list is empty, so a populated
		// screen sends no request.
		if (entries.size() == 0) {
			Packet packet = Packet.create((short) 8230);
			PlayerQuery queryPayload = new PlayerQuery();
			queryPayload.setType((short) 14);
			queryPayload.build();
			packet.setBody(queryPayload);
			GameApp.getInstance().getConnection().send(packet);
		}
		// Neither cache result is checked for null, so both caches must be filled before this
		// runs.
		BattleData battleData = BattleCache.instance.get();
		Player playerInfo = PlayerCache.instance.get();
		timeLabel.setText(VipPanel.formatCount(playerInfo.getTime()));
		rankLabel.setText(VipPanel.formatCount(playerInfo.getRank()));
		// The (int) casts drop any fraction before the suffix is appended.
		value1Label.setText((int) battleData.getScore() + GameApp.getInstance().getText(ResourceIds.COUNT_SUFFIX));
		value2Label.setText((int) battleData.getLeftValue() + GameApp.getInstance().getText(ResourceIds.COUNT_SUFFIX));
		value3Label.setText((int) battleData.getRightValue() + GameApp.getInstance().getText(ResourceIds.COUNT_SUFFIX));
		if (battleData.getScore() == 0) {
			actionButton.setVisible(false);
		} else {
			actionButton.setVisible(true);
		}
		// Each stat shows one row of its pair. Health above 0 shows row 4 and the right button;
		// otherwise row 3 shows, with the left button only if the left value is above 0. Energy
		// and coins switch rows 5/6 and 1/2 the same way, and the counters are left to the refresh
		// methods for each stat.
		if (battleData.getHealth() > 0) {
			row3Panel.setVisible(false);
			row4Panel.setVisible(true);
			leftButton.setVisible(false);
			rightButton.setVisible(true);
		} else {
			rightButton.setVisible(false);
			row3Panel.setVisible(true);
			row4Panel.setVisible(false);
			if (battleData.getLeftValue() > 0) {
				leftButton.setVisible(true);
			} else {
				leftButton.setVisible(false);
			}
		}
		if (battleData.getEnergy() > 0) {
			row5Panel.setVisible(false);
			row6Panel.setVisible(true);
		} else {
			row5Panel.setVisible(true);
			row6Panel.setVisible(false);
		}
		if (battleData.getCoins() > 0) {
			row1Panel.setVisible(false);
			row2Panel.setVisible(true);
		} else {
			row1Panel.setVisible(true);
			row2Panel.setVisible(false);
		}
		// The footer is emptied on every refresh, so afterwards it holds at most the cached
		// message.
		footerPanel.clear();
		if (battleData.getMessage() != null) {
			addMessage(battleData.getMessage());
		}
	}

	public final void setSubtitle(String mode) {
		value2Label.setText(mode);
	}

	public final void setStatus(String message) {
		value3Label.setText(message);
	}

	@Override
	public final void onEnter() {
		MusicRequest musicMsg = new MusicRequest();
		musicMsg.setMode((byte) 1);
		musicMsg.setTrack((short) 4000);
		MusicPlayer.state = 2;
		MusicPlayer.instance.play(musicMsg);
		super.onEnter();
		// DuelPanel's static phase, mode and active scene point at this screen while it is shown;
		// onExit sets them back to 0, 0 and null.
		DuelPanel.phase = 1;
		DuelPanel.savedMode = 2;
		DuelPanel.activeScene = this;
		DuelView.suspend();
		DuelView.instance.setActive(false);
		bottomBar.setImage(new Texture(ResourceLookup.loadImage(175), (byte) 0));
		// The null check stops a second onEnter from starting another timer. onExit nulls the
		// field, so the next entry creates a fresh timer.
		if (timer == null) {
			timer = new Timer(15000, timerListener, true);
			timer.start();
		}
		// refresh runs last, so the widgets show the cache contents once the scene is set up.
		refresh();
	}

	@Override
	public final void onExit() {
		MusicPlayer.state = 0;
		MusicPlayer.instance.stop(true);
		// Clearing entries means the next refresh sends the player query again.
		entries.clear();
		active = false;
		DuelPanel.phase = 0;
		DuelPanel.savedMode = 0;
		DuelPanel.activeScene = null;
		// The panel drops its image before image 175 is unloaded, so it no longer holds the
		// unloaded image.
		bottomBar.setImage((Drawable) null);
		ResourceLookup.unloadImage(175);
		// timer is used without a null check, so onExit must follow an onEnter on this instance.
		timer.stop();
		timer = null;
		super.onExit();
		DuelView.resume();
		DuelView.instance.setActive(true);
	}

	/**
	 * Sets the health counter, then swaps rows 3/4 and the left and right buttons by the same rule
	 * as refresh.
	 */
	public final void refreshHealth() {
		BattleData battleData = BattleCache.instance.get();
		bar2.setValue((long) battleData.getHealth());
		if (battleData.getHealth() <= 0) {
			rightButton.setVisible(false);
			row3Panel.setVisible(true);
			row4Panel.setVisible(false);
			if (battleData.getLeftValue() > 0) {
				leftButton.setVisible(true);
			} else {
				leftButton.setVisible(false);
			}
			// With no health left, the first item owned by the current player is flagged as moving
			// and the method returns, so at most one item is flagged per call. If no item matches,
			// nothing is flagged.
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).data.getOwnerId() == PlayerCache.instance.get().getId()) {
					entries.get(i).moving = true;
					return;
				}
			}
		} else {
			row3Panel.setVisible(false);
			row4Panel.setVisible(true);
			leftButton.setVisible(false);
			rightButton.setVisible(true);
		}
	}

	/**
	 * Sets the coin counter and shows row 2 for any positive coin count, otherwise row 1.
	 */
	public final void refreshCoins() {
		BattleData battleData = BattleCache.instance.get();
		bar1.setValue((long) battleData.getCoins());
		if (battleData.getCoins() > 0) {
			row1Panel.setVisible(false);
			row2Panel.setVisible(true);
		} else {
			row1Panel.setVisible(true);
			row2Panel.setVisible(false);
		}
	}

	/**
	 * Sets the energy counter and shows row 6 for any positive energy, otherwise row 5.
	 */
	public final void refreshEnergy() {
		BattleData battleData = BattleCache.instance.get();
		bar3.setValue((long) battleData.getEnergy());
		if (battleData.getEnergy() > 0) {
			row5Panel.setVisible(false);
			row6Panel.setVisible(true);
		} else {
			row5Panel.setVisible(true);
			row6Panel.setVisible(false);
		}
	}
}
