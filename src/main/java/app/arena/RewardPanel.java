/*
 * Builds the shared treasure panel: an upper row with a status column (a picture widget plus
 * points and progress figures) and a list of record rows, above a lower row of three RewardSlot
 * tiers. onShow and onHide load and release the status picture, and onHide also drops the cached
 * TreasureRecord so that the next run fetches it again. onRun sets the title from the remaining
 * chances, enables the tier buttons that may be used, and draws the record, requesting it with
 * packet 12588 when none is held. RewardListener fills or updates the record and calls onRun
 * again.
 */
package app.arena;

import client.model.player.PlayerSession;
import app.res.ResourceLookup;
import client.view.paint.GradientFill;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.PendingRequests;
import data.event.TreasureRecord;
import data.item.Entry;
import data.state.Activities;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import ui.style.Background;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import ui.style.paint.Drawable;
import engine.widget.Label;
import ui.widget.MarkupLabel;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

public final class RewardPanel extends CallbackActor {
    /**
     * GameApp.getInstance() must return a usable app when this class is first loaded, because
     * these tier names are fetched during class setup.
     */
    public static final String[] tierNames = {
        GameApp.getInstance().getString(ResourceIds.TREASURE_TIER_1),
        GameApp.getInstance().getString(ResourceIds.TREASURE_TIER_2),
        GameApp.getInstance().getString(ResourceIds.TREASURE_TIER_3)};
    /**
     * Per-tier id sent by a slot's claim button; ids 74 and 75 are also the activities that gate
     * tiers 1 and 2 in onRun.
     */
    public static final short[] tierIds = {
        77, 74, 75};
    /**
     * Per-tier count shown on the slot's cost line, for example 30 for tier 1.
     */
    public static final byte[] tierCounts = {
        10, 30, 100};
    /**
     * Per-tier bonus shown after a plus sign, for example +800 for tier 2.
     */
    public static final int[] tierBonuses = {
        10, 100, 800};
    /**
     * Each pair is a Currency.NAMES index and an amount: tier 0 shows 5000 of currency 0, while
     * tiers 1 and 2 show 20 and 100 of currency 1.
     */
    public static final short[][] tierRewards = {
        {0, 5000},
        {1, 20},
        {1, 100}};
    public static RewardPanel instance;
    /**
     * Null until the 12589 reply arrives, and null again after onHide; RewardListener writes it
     * and onRun reads it.
     */
    TreasureRecord rewardData;
    private RewardSlot[] slots;
    private Panel[] rows;
    private Action slotListener;
    private Widget claimButton;
    private Label countLabel;
    private Label infoLabel;
    private Panel listPanel;

    // Phương thức khởi tạo
    private RewardPanel() {
        slots = new RewardSlot[3];
        // Each row holds one record; onRun clears all eight and fills at most five.
        rows = new Panel[8];
        // One listener serves both treasure packet types registered at the end of the constructor.
        slotListener = new RewardListener(this);
        setSizePercent(80, 80);
        setAlign(HAlign.Center, VAlign.Center);
        setTitle(GameApp.getInstance().getString(ResourceIds.TREASURE_TITLE));
        Panel content = new Panel();
        content.setSizePercent(99, 100);
        content.setBackground(new ColorFill(-16777216));
        content.setHAlign(HAlign.Center);
        content.setLayout(Layout.VERTICAL);
        addChild(content);
        Panel upperRow = new Panel();
        upperRow.setSizePercent(100, 55);
        upperRow.setMargin(0, 5, 0, 0);
        upperRow.setLayout(Layout.HORIZONTAL);
        content.addChild(upperRow);
        Panel statusColumn = new Panel();
        statusColumn.setSizePercent(45, 100);
        statusColumn.setLayout(Layout.VERTICAL);
        statusColumn.setBackground(new GradientFill(0, -10663892));
        upperRow.addChild(statusColumn);
        claimButton = new Widget();
        claimButton.setSize(106, 157);
        claimButton.setHAlign(HAlign.Center);
        statusColumn.addChild(claimButton);
        Panel statsRow = new Panel();
        statsRow.setSizePercent(100, 20);
        statsRow.setLayout(Layout.HORIZONTAL);
        statusColumn.addChild(statsRow);
        Label pointsTitle = new Label(GameApp.getInstance().getString(ResourceIds.TREASURE_POINTS), -1, 18);
        pointsTitle.setMargin(10, 0, 0, 0);
        pointsTitle.pack();
        statsRow.addChild(pointsTitle);
        countLabel = new Label();
        countLabel.setTextColor(-1592794);
        countLabel.setFontSize(18);
        countLabel.setMargin(5, 0, 0, 0);
        countLabel.setWidth(25);
        countLabel.pack();
        statsRow.addChild(countLabel);
        Label progressTitle = new Label(GameApp.getInstance().getString(ResourceIds.TREASURE_PROGRESS), -1, 18);
        progressTitle.pack();
        progressTitle.setMargin(5, 0, 0, 0);
        statsRow.addChild(progressTitle);
        infoLabel = new Label();
        infoLabel.setTextColor(-1592794);
        infoLabel.setFontSize(18);
        infoLabel.setMargin(5, 0, 0, 0);
        infoLabel.setWidth(50);
        infoLabel.pack();
        statsRow.addChild(infoLabel);
        listPanel = new Panel();
        listPanel.setSizePercent(53, 100);
        listPanel.setMargin(15, 0, 0, 0);
        listPanel.setBackground(new GradientFill(0, -10663892));
        listPanel.setLayout(Layout.VERTICAL);
        upperRow.addChild(listPanel);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Panel();
            rows[i].setSizePercent(100, 20);
            rows[i].setMargin(0, 5, 0, 0);
            rows[i].setLayout(Layout.HORIZONTAL);
            listPanel.addChild(rows[i]);
        }
        Panel slotRow = new Panel();
        slotRow.setSizePercent(100, 40);
        slotRow.setMargin(0, 30, 0, 0);
        slotRow.setLayout(Layout.CENTERED_ROW);
        content.addChild(slotRow);
        // Slot i gets tier i, so slots[0..2] line up with tierIds and the other tier arrays; only
        // the slots after the first get a left margin.
        for (byte i = 0; i < 3; i++) {
            slots[i] = new RewardSlot(this, i);
            if (i > 0) {
                slots[i].setMargin(15, 0, 0, 0);
            }
            slotRow.addChild(slots[i]);
        }
        addEventListener(PacketEvent.type((short) 12589), slotListener);
        addEventListener(PacketEvent.type((short) 12590), slotListener);
    }

    // Khởi tạo
    static {
        // Runs after the tier arrays above are set, which the constructor needs because RewardSlot
        // reads them.
        instance = new RewardPanel();

    }

    @Override
    public final void onShow() {
        // Resource 154 is loaded each time the panel shows and is released in onHide.
        Drawable smallIcon = new Drawable(ResourceLookup.load(154), (byte) 0);
        claimButton.setBackground(smallIcon);

        super.onShow();
    }

    @Override
    public final void onHide() {
        super.onHide();
        claimButton.setBackground((Background) null);
        ResourceLookup.release(154);
        rewardData = (TreasureRecord) null;
    }

    @Override
    public final void onRun() {
        // With 4 chances, the title reads the chances prefix, 4 and the chances suffix.
        setTitle(GameApp.getInstance().getString(ResourceIds.TREASURE_CHANCES_PREFIX) + ((int) Activities.current.treasure.getChances()) + GameApp.getInstance().getString(ResourceIds.CHANCES_SUFFIX));
        // Tier 0 needs only a chance left, while tiers 1 and 2 also need activities 74 and 75 to
        // be open. This can re-enable a button that ClaimClickHandler disabled on tap.
        if (Activities.current.treasure.getChances() > 0) {
            slots[0].claimButton.setEnabled(true);
            if (Activities.current.isOpen((short) 74)) {
                slots[1].claimButton.setEnabled(true);
            } else {
                slots[1].claimButton.setEnabled(false);
            }
            if (Activities.current.isOpen((short) 75)) {
                slots[2].claimButton.setEnabled(true);
            } else {
                slots[2].claimButton.setEnabled(false);
            }
        } else {
            slots[0].claimButton.setEnabled(false);
            slots[1].claimButton.setEnabled(false);
            slots[2].claimButton.setEnabled(false);
        }
        if (rewardData != null) {
            // Points carry the unit suffix, and progress reads current/max, for example 6/10.
            countLabel.setText(((int) rewardData.getPoints())
                    + GameApp.getInstance().getString(ResourceIds.UNIT_SUFFIX));
            infoLabel.setText(rewardData.getCurrent() + "/" + rewardData.getMax());
            Entry[] arrayOfRewardItem = rewardData.getEntries();
            // Every row is emptied first so that records from an earlier run do not remain.
            for (int i = 0; i < rows.length; i++) {
                rows[i].removeAllChildren();
            }
            if (arrayOfRewardItem != null) {
                // Up to five entries are shown, one per row; updates from RewardListener put the
                // newest at index 0.
                for (int i = 0; (i < arrayOfRewardItem.length) && (i < 5); i++) {
                    Label nameLabel = new Label(" " + rewardData.getEntries()[i].getName(), -145783, 18);
                    nameLabel.setUnderline(true);
                    nameLabel.pack();
                    // Only entries belonging to other players get an ItemSelectHandler for the
                    // entry; the player's own entries stay plain labels.
                    if (rewardData.getEntries()[i].getPlayerId() != PlayerSession.instance.getPlayer().getId()) {
                        ItemSelectHandler localItemSelectHandler = new ItemSelectHandler(this, nameLabel);
                        localItemSelectHandler.setItem(rewardData.getEntries()[i]);
                        nameLabel.addListener(localItemSelectHandler);
                    }
                    rows[i].addChild(nameLabel);
                    StringBuilder localStringBuilder = new StringBuilder();
                    localStringBuilder.append(GameApp.getInstance().getString(ResourceIds.TREASURE_RECORD_PREFIX));
                    localStringBuilder.append("@{#");
                    // Tiers 0, 1 and 2 pick the colour markup; the tier also indexes tierNames, so
                    // any other value throws ArrayIndexOutOfBoundsException.
                    switch (rewardData.getTiers()[i]) {
                        case 0:
                            localStringBuilder.append("FFFFFFFF|");
                            break;
                        case 1:
                            localStringBuilder.append("FF00ccFF|");
                            break;
                        case 2:
                            localStringBuilder.append("FFFFFF00|");
                    }
                    localStringBuilder.append(tierNames[rewardData.getTiers()[i]]);
                    localStringBuilder.append('}');
                    localStringBuilder.append(']');
                    localStringBuilder.append(',');
                    localStringBuilder.append(GameApp.getInstance().getString(ResourceIds.TREASURE_POINTS) + "+");
                    localStringBuilder.append("@{#");
                    // The amount is wrapped in the same tier colour, so a tier 1 record with
                    // amount 30 ends with that colour markup around 30, followed by the progress
                    // label.
                    switch (rewardData.getTiers()[i]) {
                        case 0:
                            localStringBuilder.append("FFFFFFFF|");
                            break;
                        case 1:
                            localStringBuilder.append("FF00ccFF|");
                            break;
                        case 2:
                            localStringBuilder.append("FFFFFF00|");
                    }
                    localStringBuilder.append(rewardData.getAmounts()[i]).append('}').append(GameApp.getInstance().getString(ResourceIds.TREASURE_PROGRESS));
                    
                    MarkupLabel recordText = new MarkupLabel(localStringBuilder.toString(), -1, 18);
                    recordText.setMargin(0, 6, 0, 0);
                    recordText.pack();
                    rows[i].addChild(recordText);
                }
            }
        } else {
            // Without a record, the fetch is paired with reply 12589 and sent; RewardListener then
            // stores the reply and calls onRun again.
            PendingRequests.expect((short) 12588, (short) 12589);
            Packet localMessage = Packet.create((short) 12588);
            GameApp.getInstance().getConnection().send(localMessage);
        }
    }
}
