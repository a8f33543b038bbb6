/*
 * Builds the arena dialog as a modal, centred singleton: a bottom-aligned row with rank, odds and
 * refresh buttons plus a rank indicator, above a horizontal split of the ArenaScreen map and a
 * two-column grid of stat captions and values. onInit creates the widgets and registers
 * ResultListener for packet 13569, which writes into arenaView, rankingLabelBox, statusLabel and
 * slotLabels. update reads the player's level to enable the rank and odds buttons, resets the map
 * and sends packet 13568. Because update and the listeners dereference fields that only onInit
 * sets, onInit has to run before either. dispose releases the map's sprite animation.
 */
package app.ui.arena;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import app.data.game.GameData;
import app.ui.skin.Skin;
import app.widget.GameButton;
import app.widget.RankIndicator;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import gui.widget.layout.BoxLayouts;
import gui.widget.layout.FlowLayouts;

public final class ArenaPanel extends CallbackActor
{
    /**
     * INSTANCE is declared before labels, so this constructor runs while labels is still null;
     * only onInit may read labels.
     */
    public final static ArenaPanel INSTANCE = new ArenaPanel();

    GameButton rankButton, oddsButton;
    RankIndicator rankingLabelBox;

    ArenaScreen arenaView;
    Label statusLabel;
    Label[] slotLabels;

    /**
     * Fourteen stat captions read once at class initialisation; their count fixes how many
     * caption/value rows onInit builds and how many values ResultListener writes.
     */
    public static final String[] labels = {
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_1),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_2),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_3),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_4),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_5),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_6),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_7),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_8),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_9),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_10),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_11),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_12),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_13),
            GameApp.getInstance().getString(ResourceIds.ARENA_STAT_14)
    };

    /**
     * Only sets frame properties (centred, titled, 530x450, modal, vertical layout); child widgets
     * are built in onInit.
     */
    private ArenaPanel()
    {
        setAlign(HAlign.Center, VAlign.Center);
        setTitle(GameApp.getInstance().getString(ResourceIds.ARENA_TITLE));
        setSize(530, 450);

        setModal();

        setLayout(BoxLayouts.VERTICAL);
    }

    @Override
    protected final void onInit()
    {
        // Button row: 80% of the dialog width, a fixed 50 px height, aligned to the bottom;
        // children are added left to right in the order below.
        final Panel buttonPanel = new Panel();
        buttonPanel.setLayout(BoxLayouts.HORIZONTAL);
        buttonPanel.setWidthPercent(80);
        buttonPanel.setHeight(50);
        buttonPanel.setAlign(HAlign.Center, VAlign.Bottom);

        rankButton = new GameButton(GameApp.getInstance().getString(ResourceIds.ARENA_RANK), -1, 20);
        rankButton.setPosition(3,0);
        // Each listener keeps this panel so it can check the button's enabled state at click time.
        rankButton.setOnClick(new RankClickListener(this));
        rankButton.setAlign(HAlign.Left, VAlign.Center);
        buttonPanel.add(rankButton);

        oddsButton = new GameButton(GameApp.getInstance().getString(ResourceIds.ARENA_ODDS), -1, 20);
        oddsButton.setGap(10, 2);
        oddsButton.setOnClick(new OddsClickListener(this));
        oddsButton.setAlign(HAlign.Left, VAlign.Center);
        buttonPanel.add(oddsButton);

        final GameButton refreshButton =new GameButton(GameApp.getInstance().getString(ResourceIds.ARENA_REFRESH), -1, 20);
        refreshButton.setGap(10, 2);
        refreshButton.setOnClick(new RefreshClickListener(this));
        refreshButton.setAlign(HAlign.Right, VAlign.Center);
        buttonPanel.add(refreshButton);

        // Starts with rank value 0 and must be built before it is added; ResultListener later
        // calls setRank and setPoints on it.
        rankingLabelBox = new RankIndicator((byte)0x0);
        rankingLabelBox.setHeight(30);
        rankingLabelBox.setVerticalAlign(VAlign.Center);
        rankingLabelBox.build();
        buttonPanel.add(rankingLabelBox);

        add(buttonPanel);

        // The map sits on the left, and textPanel takes whatever width remains through
        // fillRemaining.
        arenaView = new ArenaScreen();
        final Panel mainPanel = new Panel(BoxLayouts.HORIZONTAL);
        mainPanel.fillWidth();
        mainPanel.add(arenaView);

        Panel textPanel = new Panel(FlowLayouts.WRAP);
        // ResultListener fills this with the remaining count between a prefix and a suffix string.
        statusLabel = new Label("", 0xFF0CFF00, 20);
        statusLabel.setTextAlign(HAlign.Center);
        statusLabel.fillWidth();
        textPanel.add(statusLabel);

        textPanel.setGap(3, 0);
        textPanel.setMargins(2, 0, 0, 0);
        textPanel.setBackground(Skin.get(DrawableIds.PANEL_BG));
        // One cell background shared by every value label.
        final app.ui.skin.Skins rowBox = Skin.get(DrawableIds.CELL_BG);

        textPanel.fillRemaining();
        // Each row adds a caption and a value label at 50% width each, so slotLabels[i] sits
        // beside labels[i]; for example, caption 0 and value 0 form the first row.
        slotLabels = new Label[labels.length];
        for (int i = 0; i < slotLabels.length; i++) {
            Label elem = new Label(labels[i], 0xFFFFFFFF, 16);
            elem.setWidthPercent(50);
            elem.setTextAlign(HAlign.Center);
            textPanel.add(elem);

            slotLabels[i] = new Label("", 0xFFFF6C00, 16);
            slotLabels[i].setTextAlign(HAlign.Center);
            slotLabels[i].setWidthPercent(50);
            slotLabels[i].setBackground(rowBox);
            textPanel.add(slotLabels[i]);
        }

        mainPanel.add(textPanel);

        add(mainPanel);

        // Registered after every field the listener writes has been created.
        addPacketListener((short) 13569, new ResultListener(this));
    }

    @Override
    public final void update()
    {
        GameData mgr = GameData.INSTANCE;
        // The rank and odds buttons unlock at player level 4; level 3 disables them. Their click
        // listeners check isEnabled, so this is the level gate.
        rankButton.setEnabled(mgr.getPlayer().getLevel() >= 4);
        oddsButton.setEnabled(mgr.getPlayer().getLevel() >= 4);

        // Resets the slot states and reloads the ticket count before new data is requested.
        arenaView.refresh();
        // Sends an empty packet 13568; packets with id 13569 are handled by ResultListener.
        GameApp.getInstance().getConnection().send(Packet.create((short) 13568));
    }

    @Override
    public final void dispose()
    {
        // Frees the map's animation; the map's refresh recreates it on the next update.
        arenaView.release();
    }
}
