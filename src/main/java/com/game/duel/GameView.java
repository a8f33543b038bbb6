/*
 * Builds the main in-game screen once, as a full-screen singleton that all the alias fields point
 * at. The constructor lays out the shared HUD, several shared panels and a flow panel of feature
 * buttons, then subscribes to server messages, among them the one that starts a duel. A tap on a
 * feature button fetches its window from a supplier and shows it; a few suppliers first hide this
 * view or make the window reload. Duels play on the shared DuelPanel, whose click handler resets
 * it and calls resume, which shows this view again and copies the player name into the HUD label.
 * The many names for hiding and showing all end in suspend or resume.
 */
package com.game.duel;

import com.game.app.GameApp;
import app.ui.panel.InfoBar;
import app.ui.panel.MainMenu;
import app.ui.panel2.BattleScreen;
import app.data.game.StoreListener;
import app.ui.setup.BoardSetupScreen;
import app.ui.shop.FreeItemScreen;
import app.ui.shop2.MissionScreen;
import app.ui.shop2.ShopPanel;
import app.ui.upgrade.UpgradeScreen;
import app.battle.queue.BattleQueueScreen;
import app.dialog.ScoreScreen;
import app.account.LoginScreen;
import app.chat.ChatReceiveListener;
import app.chat.RecentMessages;
import app.ui.menu.FriendListListener;
import app.ui.menu.OnlineListPanel;
import app.data.state.OwnTeamListener;
import app.inventory.ui.ChapterPanel;
import app.ui.levelcard.ParentScreen;
import com.game.app.ResourceIds;
import game.ui.popup.InventoryScreen;
import game.ui.popup.UnitPanel;
import game.ui.team.TeamPanel;

import java.util.function.Supplier;

import app.ui.style.GradientBackground;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.layout.Layout;
import engine.core.net.Packet;
import engine.event.context.net.PacketEvent;
import model.match.Match;
import msg.battle.PendingBattle;

/**
 * The in-game main view, the screen under every in-game window: a HUD with the player, and a
 * button for each feature that opens from here. A full-screen scene suspends it (it hides) while
 * it is open, and resumes it (it shows again, refreshed) when it closes.
 */
public class GameView extends Screen {

    /**
     * The one instance; the static methods always act on it, whatever object they are called
     * through.
     */
    public static final GameView INSTANCE = new GameView();
    /**
     * Extra names for INSTANCE, not separate views.
     */
    public static final GameView instance = INSTANCE, current = INSTANCE, main = INSTANCE;

    /**
     * The HUD singleton is shared, so setHudVisible and GameHud.reset both change this same bar.
     */
    private final Panel hud = com.game.ui.GameHud.INSTANCE;
    private final Label playerLabel = new Label("", 0xffffd100, 22);
    private final Panel features = new Panel(Layout.FLOW);
    /**
     * The name refresh copies into the label; it is kept here so a refresh can restore the label
     * after it changed.
     */
    private String player = "";

    protected GameView() {
        setFullScreen();
        setBackground(new GradientBackground(0xff203040));
        hud.fillWidth();
        hud.setHeight(48);
        hud.setPadding(12, 8);
        hud.setBackground(new GradientBackground(0x99000000, 0xff775d3c));
        hud.add(playerLabel);
        add(hud);
        // The feature buttons live in their own flow panel, so they wrap into rows within its
        // size.
        features.setSizePercent(90, 60);
        features.setAlign(HAlign.Center, VAlign.Bottom);
        features.setMargins(0, 0, 0, 90);
        features.setSpacing(12);
        // These shared panels are added once, here, because the view itself is only built once.
        add(RecentMessages.instance);
        add(app.ui.hud.TabPanel.instance);
        add(game.ui.vip.VipPanel.instance);
        add(game.ui.vip.ProgressPanel.instance);
        add(features);
        // Buttons are made before any listener is set, so the view is fully laid out before a
        // message can arrive.
        addFeatures();
        StoreListener.listen(this);
        // 24578: the duel a request started (a challenge, a bet, the queue leader setting off)
        addMessageListener((short) 24578, new Action() {
            @Override
            public void perform(ActionContext context) {
                Packet packet = ((PacketEvent) context).packet;
                // An empty body carries no match, and then no duel opens.
                if (packet.getBody().length > 0) {
                    Match match = new Match();
                    // The match is filled from the packet body before play hands it to the duel
                    // overlay.
                    packet.read(match);
                    play(match);
                }
            }
        });
        // Chat, friend-list and own-team messages are handed to their own listener classes.
        addMessageListener((short) 20481, new ChatReceiveListener());
        addMessageListener((short) 20485, new FriendListListener());
        addMessageListener((short) 8256, new OwnTeamListener());
    }

    /** The feature screens that open from here, a plain button each, labelled with its title. */
    private void addFeatures() {
        // Buttons appear in the order of these calls. Each supplier runs only on tap, so a
        // window's instance is looked up then, not while this view is built.
        feature(ResourceIds.QUEUE_TITLE, () -> BattleQueueScreen.instance);
        // This view hides and the score screen reloads before it is returned to be shown.
        feature(ResourceIds.SCORE_LABEL, () -> { suspend(); ScoreScreen.instance.refreshState(); return ScoreScreen.instance; });
        feature(ResourceIds.ARENA_TITLE, () -> app.arena.ArenaPanel.instance);
        feature(ResourceIds.GARRISON_TITLE, () -> app.arena.GarrisonPanel.instance);
        feature(ResourceIds.MISSION_LIST_TITLE, () -> app.arena.MissionListPanel.instance);
        feature(ResourceIds.BET_TITLE, () -> app.arena.match.BetScreen.instance);
        feature(ResourceIds.INFO_BAR_TITLE, () -> InfoBar.instance);
        feature(ResourceIds.MAIN_MENU_HEADER, () -> MainMenu.instance);
        feature(ResourceIds.CARD_SCREEN_TITLE, () -> BattleScreen.INSTANCE);
        feature(ResourceIds.ACCOUNT_ID_TITLE, () -> LoginScreen.instance);
        feature(ResourceIds.setupTitle, () -> BoardSetupScreen.INSTANCE);
        feature(ResourceIds.FREE_ITEM_TITLE, () -> FreeItemScreen.INSTANCE);
        feature(ResourceIds.MISSION_TITLE, () -> MissionScreen.instance);
        feature(ResourceIds.SHOP_TITLE, () -> ShopPanel.instance);
        // The shop asks for its state before this view hides, so its request is sent before it
        // opens.
        feature(ResourceIds.SHOP_TITLE, () -> { app.ui.shop3.ShopScreen.instance.requestState(); suspend(); return app.ui.shop3.ShopScreen.instance; });
        feature(ResourceIds.upgradeTitle, () -> UpgradeScreen.INSTANCE);
        feature(ResourceIds.ONLINE_LIST_TITLE, () -> OnlineListPanel.instance);
        feature(ResourceIds.TEAM_LOADING, () -> ChapterPanel.embedded);
        feature(ResourceIds.TITLE_PREFIX, () -> ParentScreen.INSTANCE);
        feature(ResourceIds.INVENTORY_TITLE, () -> InventoryScreen.INSTANCE);
        feature(ResourceIds.UNIT_PANEL_TITLE, () -> UnitPanel.INSTANCE);
        feature(ResourceIds.TEAM_TITLE, () -> TeamPanel.instance);
        feature(ResourceIds.VIP_TITLE, () -> app.ui.challenge.SummaryWindow.INSTANCE);
        feature(ResourceIds.listScreenTitle, () -> app.ui.hud.ListScreen.getInstance());
        feature(ResourceIds.ARENA_TITLE, () -> app.ui.arena.ArenaPanel.INSTANCE);
        feature(ResourceIds.BATTLE_LABEL, () -> app.ui.battle.BattleScreen.instance);
        feature(ResourceIds.RANK_TITLE, () -> app.ui.game.GameScreen.instance);
        feature(ResourceIds.ROSTER_TITLE, () -> app.mission.RosterScreen.INSTANCE);
        feature(ResourceIds.RECORD_TITLE, () -> app.mission.RecordPanel.INSTANCE);
        feature(ResourceIds.PAGE_DIALOG_TITLE, () -> app.pages.SlotGridPanel.instance);
        // The ranking screen updates its data and time label on every tap, just before it shows.
        feature(ResourceIds.STATUS_TITLE, () -> { app.ranking.MainScreen.instance.refresh(); app.ranking.MainScreen.instance.updateTimeLabel(); return app.ranking.MainScreen.instance; });
        feature(ResourceIds.RANK_SCREEN_TITLE, () -> app.ranking.RankScreen.INSTANCE);
        feature(ResourceIds.ITEMS_HEADER, () -> app.rewards.StageRewardDialog.INSTANCE);
        feature(ResourceIds.BALANCE_LABEL, () -> c.i.ranking.RankWindow.instance);
        feature(ResourceIds.optionsTitle, () -> c.i.music.OptionsScreen.instance);
        feature(ResourceIds.ITEM_SHOP_TITLE, () -> game.ui.shop.ShopPanel.embedded);
    }

    /** A button, labelled with the string of this id, that shows the window when tapped. */
    private void feature(int titleId, Supplier<Screen> window) {
        // The title is looked up once, when the button is built, so it keeps that text afterwards.
        Button button = new Button(GameApp.getInstance().getString(titleId), -1, 22);
        button.setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                // Running the supplier on each tap repeats its side effects each time, such as
                // hiding this view.
                window.get().show();
                context.consume();
            }
        });
        // Added to the flow panel, not to the view, so the panel's layout places the button.
        features.add(button);
    }

    /** The player shown in the HUD. */
    public void setPlayer(String name) {
        // The HUD label only shows the new name through refresh.
        player = name;
        refresh();
    }

    /** Plays a duel: the duel overlay opens on the match; a tap on it once the cards show ends it. */
    public static void play(Match match) {
        // Every duel gets the same end handler, set before the match loads and the overlay shows.
        DuelPanel.instance.setOnClick(END_DUEL);
        DuelPanel.instance.setMatch(match);
        DuelPanel.instance.show();
    }

    /** Plays a queued battle; the batch text its caller set stays on the overlay as it opens. */
    public static void play(PendingBattle battle) {
        // The top label is read before play and written back after it, so the caller's batch text
        // is what shows, whatever play does to that label meanwhile.
        String batch = DuelPanel.instance.topLabel.getText();
        play(battle.getMatch());
        DuelPanel.instance.setTopLabel(batch);
    }

    /** Ends the duel shown: the overlay covers, gives back what it hid and closes; this view shows again. */
    private static final Action END_DUEL = new Action() {
        @Override
        public void perform(ActionContext context) {
            // Taps while the duel is running or finishing are ignored, though still consumed, so
            // they reach no widget underneath.
            if (!DuelPanel.instance.running && !DuelPanel.instance.finishing) {
                DuelPanel.instance.reset();
                resume();
            }
            context.consume();
        }
    };

    public static void suspend() {
        // Hiding does not close the view; resume makes it visible again as it was.
        INSTANCE.setVisible(false);
    }

    /**
     * pause, restore, reset, enter and leave are further names for suspend or resume.
     */
    public static void pause() {
        suspend();
    }

    public static void resume() {
        INSTANCE.setVisible(true);
        // Each return refreshes the HUD label with the stored player name.
        INSTANCE.refresh();
    }

    public static void restore() {
        resume();
    }

    public static void reset() {
        resume();
    }

    public void enter() {
        suspend();
    }

    public void leave() {
        resume();
    }

    @Override
    public void refresh() {
        // Only the player label is refreshed; the feature buttons and panels are left as they are.
        playerLabel.setText(player);
    }

    public void reload() {
        refresh();
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // Keeps the enabled flag the same as the active flag.
        setEnabled(active);
    }

    public void setHudVisible(boolean visible) {
        // Hides or shows the shared HUD singleton, the same bar GameHud.reset makes visible.
        hud.setVisible(visible);
    }
}
