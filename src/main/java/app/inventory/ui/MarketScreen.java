/*
 * Runs the item transfer dialog through one shared instance. onRun takes the selected stage from
 * ChapterPanel as the own item and requests its stats, and setTarget records a target and requests
 * its stats. Every 8327 stats reply goes to TradeResultListener, which uses phase to tell the own
 * reply from target replies, fills both InfoPanels and enables the confirm button. BuyListener
 * then sends the transfer, whose keyed replies reach CancelListener or BackListener. onClose
 * clears the items and the mode and resets phase to 0.
 */
package app.inventory.ui;

import app.res.ResourceLookup;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.base.DuelSession;
import core.entity.Entry;
import core.entity.Stats;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.Graphic;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.render.bitmap.BitmapGraphic;
import engine.widget.Button;
import engine.widget.CheckIcons;
import engine.widget.Panel;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;
import net.protocol.codes.MessageKeys;

public final class MarketScreen extends CallbackActor {
    /**
     * Column titles shared by both InfoPanels, filled in the static block before instance is
     * built.
     */
    static final String[] tabNames;
    /**
     * The single instance, created in the static block; the constructor is private, and listeners
     * such as CancelListener reach the screen through this field.
     */
    public static MarketScreen instance;
    Entry ownItem;
    Entry targetItem;
    Stats ownStats;
    Stats targetStats;
    TargetListPanel detailPanel;
    /**
     * Full-transfer mode. ToggleSelectListener sets it, BuyListener sends it and
     * TradeResultListener uses it to choose between the full and the half preview.
     */
    boolean selecting;
    /**
     * 0 until the own item's stats reply is handled, then 1, so later 8327 replies are read as the
     * target's; onClose sets it back to 0.
     */
    byte phase;
    private Action cancelListener = new CancelListener(this);
    private Action refreshListener = new BackListener(this);
    private Action selectListener = new ToggleSelectListener(this);
    private Action resultListener = new TradeResultListener(this);
    private Panel ownPanel;
    private Panel targetPanel;
    private ImageView portrait;
    private Panel actionBar;
    InfoPanel ownInfo;
    InfoPanel targetInfo;
    private Button tradeButton;
    ImageView selectIcon;
    private TextBlock titleLabel;
    Button buyButton;

    private MarketScreen() {
        setTitle(GameApp.get().getText(ResourceIds.transferTitle));
        setSizePercent(90, 80);
        setAlign(HAlign.Center, VAlign.Center);
        this.ownPanel = new Panel();
        this.ownPanel.setWidthPercent(48);
        this.ownPanel.setHeightPercent(80);
        this.ownPanel.setMargins(10, 20, 0, 0);
        add(this.ownPanel);
        this.targetPanel = new Panel();
        this.targetPanel.setWidthPercent(48);
        this.targetPanel.setHeightPercent(80);
        this.targetPanel.setHorizontalAlign(HAlign.Right);
        this.targetPanel.setMargins(0, 20, 10, 0);
        add(this.targetPanel);
        this.portrait = new ImageView();
        this.portrait.setSize(94, 130);
        this.portrait.setHorizontalAlign(HAlign.Center);
        this.portrait.setMargins(0, 52, 0, 0);
        add(this.portrait);
        this.actionBar = new Panel();
        this.actionBar.fillWidth();
        this.actionBar.setHeightPercent(20);
        this.actionBar.setVerticalAlign(VAlign.Bottom);
        add(this.actionBar);
        this.ownInfo = new InfoPanel(this);
        this.targetInfo = new InfoPanel(this);
        this.ownPanel.add(this.ownInfo);
        this.targetPanel.add(this.targetInfo);
        this.tradeButton = new Button(GameApp.get().getText(ResourceIds.chooseTarget));
        this.tradeButton.setSize(100, 32);
        this.tradeButton.setHorizontalAlign(HAlign.Center);
        this.tradeButton.setMargins(0, 10, 0, 0);
        this.tradeButton.setOnClick(new OpenDetailsListener(this));
        add(this.tradeButton);
        this.selectIcon = new ImageView();
        this.selectIcon.setSize(32, 32);
        this.selectIcon.setVerticalAlign(VAlign.Center);
        this.selectIcon.setMargins(40, 0, 0, 0);
        this.selectIcon.setOnClick(this.selectListener);
        this.actionBar.add(this.selectIcon);
        this.titleLabel = new TextBlock("", -1, 20);
        this.titleLabel.setWidthPercent(56);
        this.titleLabel.wrapHeight();
        this.titleLabel.setVerticalAlign(VAlign.Center);
        this.titleLabel.setMargins(80, 0, 0, 0);
        this.titleLabel.setOnClick(this.selectListener);
        this.selectIcon.setBackground(CheckIcons.unchecked);
        this.actionBar.add(this.titleLabel);
        this.buyButton = new Button(GameApp.get().getText(ResourceIds.confirmTransfer));
        this.buyButton.setSize(100, 36);
        this.buyButton.setAlign(HAlign.Right, VAlign.Center);
        this.buyButton.setMargins(0, 0, 20, 0);
        this.buyButton.setOnClick(new BuyListener(this));
        this.actionBar.add(this.buyButton);
        // Plain 8327 replies carry stats for TradeResultListener. The keyed 8328 and 8329 handlers
        // route to CancelListener and BackListener, both of which end the waiting indicator that
        // BuyListener starts.
        this.addHandler((short) 8327, this.resultListener);
        this.addKeyedHandler(MessageKeys.of((short) 8328), this.cancelListener);
        this.addKeyedHandler(MessageKeys.of((short) 8329), this.refreshListener);
    }

    /**
     * Asks for the stats of one entry. expectReply pairs request 8326 with reply 8327, and the
     * reply is dispatched to TradeResultListener through the handler registered in the
     * constructor. The argument is an entry id.
     */
    private static void requestItem(int index) {
        DuelSession.expectReply((short) 8326, (short) 8327);
        Packet message = Packet.create((short) 8326);
        Stats request = new Stats();
        request.setEntryId(index);
        request.markRequest();
        message.write(request);
        GameApp.get().getConnection().send(message);
    }

    /**
     * targetItem must be non-null, since its id is read. Shows the target's name and blank cells
     * first, then requests its stats so the reply can fill the preview. ToggleSelectListener calls
     * this again to recompute after a mode change.
     */
    public final void setTarget(Entry targetItem) {
        this.targetInfo.showItem(targetItem);
        this.targetItem = targetItem;
        requestItem(this.targetItem.getId());
    }

    @Override
    public final void onOpen() {
        this.portrait.setBackground(new BitmapGraphic(ResourceLookup.getUiBitmap(446), (byte) 0));
        // The confirm button stays off until a stats reply enables it.
        this.buyButton.setEnabled(false);
    }

    @Override
    public final void onClose() {
        this.ownItem = null;
        this.targetItem = null;
        this.ownInfo.showItem(this.ownItem);
        this.targetInfo.showItem(this.targetItem);
        this.selecting = false;
        this.selectIcon.setBackground(CheckIcons.unchecked);
        this.portrait.setBackground((Graphic) null);
        super.onClose();
        // Releases the frame bitmap loaded in onOpen. Resetting phase afterwards makes the next
        // opening treat its first reply as the own item's.
        ResourceLookup.releaseUiBitmap(446);
        this.phase = 0;
    }

    @Override
    public final void onRun() {
        // ChapterPanel must have a selected stage here, since its level and id are read below.
        this.ownItem = ChapterPanel.embedded.getSelectedStage();
        this.ownInfo.showItem(this.ownItem);
        StringBuilder text = (new StringBuilder()).append(GameApp.get().getText(ResourceIds.costLabel)).append("@{#FFffff00}");
        // the cost grows with the level but is capped at 2000
        int cost = this.ownItem.getLevel() * 30;
        // For example level 50 costs 1500, while level 67 gives 2010 and is cut to 2000, so every
        // level from 67 up costs 2000.
        if (cost > 2000) {
            cost = 2000;
        }

        this.titleLabel.setText(text.append(cost).append(GameApp.get().getText(ResourceIds.goldUnit)).append("@{#FFffffff}").append(GameApp.get().getText(ResourceIds.fullTransferHint)).toString());
        // Own stats are requested while phase is 0, so their reply is stored as ownStats. It must
        // be handled before any target reply, which reads ownStats.
        requestItem(this.ownItem.getId());
    }

    static {
        // tabNames must be assigned before the instance is created, because the constructor builds
        // InfoPanels that read it; swapping these two statements would hand them a null array.
        tabNames = new String[]{GameApp.get().getText(ResourceIds.baseColumn), GameApp.get().getText(ResourceIds.growthColumn), GameApp.get().getText(ResourceIds.bonusColumn), GameApp.get().getText(ResourceIds.totalColumn)};
        instance = new MarketScreen();
    }
}
