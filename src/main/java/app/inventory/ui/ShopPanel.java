/*
 * A single training dialog for the stage selected in ChapterPanel.embedded: the left column shows
 * current attack, defense and speed, the right column the same totals with the changes last
 * returned by the server, and four radio-style option slots choose what to buy. onInit builds the
 * widgets and registers event handlers; onRun refreshes them from the selected stage and is called
 * again by several actions. The package's action classes share state through the package-private
 * fields: BuyPressAction sends a request, PurchaseResultAction stores the returned changes in
 * slotLevels and enables claiming, ClaimPressAction sends the claim and sets claimPending, and
 * RefreshAction consumes that flag on the next update.
 */
package app.inventory.ui;

import app.data.session.Session;
import app.res.Portraits;
import app.ui.skin.ImageCache;
import app.ui.graphics.StatLabel;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.calnodor.TooltipText;
import engine.event.action.Action;
import engine.event.context.net.PacketEvent;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.image.ImageGraphic;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.LinkLabel;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import net.event.reply.ReplyEvent;
import logic.event.client.SelectEvent;
import logic.event.client.UpdateEvent;
import core.entity.Entry;
import model.item.ItemCost;

public final class ShopPanel extends CallbackActor {
    /**
     * Created during class initialization before statNames and optionNames are assigned, because
     * static fields initialize in textual order; the constructor must not read them, while onInit
     * reads them later.
     */
    public static final ShopPanel instance = new ShopPanel();
    /**
     * Resolved once at class load in attack, defense, speed order, the same order as slotLevels
     * and both label columns.
     */
    private static final String[] statNames = {GameApp.getInstance().getString(ResourceIds.attackCaption), GameApp.getInstance().getString(ResourceIds.defenseCaption), GameApp.getInstance().getString(ResourceIds.speedCaption)};
    /**
     * One caption per purchase option, indexed by slot 0 to 3.
     */
    private static final String[] optionNames = {GameApp.getInstance().getString(ResourceIds.firstOptionName), GameApp.getInstance().getString(ResourceIds.secondOptionName), GameApp.getInstance().getString(ResourceIds.thirdOptionName), GameApp.getInstance().getString(ResourceIds.fourthOptionName)};
    Button buyButton;
    Button claimButton;
    private ImageView iconFrame;
    private Panel panel;
    private Label nameLabel;
    private Label levelLabel;
    private Panel attrPanelLeft;
    private Panel attrPanelRight;
    private ImageView[] attrButtonsLeft = new ImageView[3];
    private ImageView[] attrButtonsRight = new ImageView[3];
    private StatLabel[] attrLabelsLeft = new StatLabel[3];
    private StatLabel[] attrLabelsRight = new StatLabel[3];
    private Panel footerPanel;
    private Panel buttonRow;
    private Panel[] slotPanels;
    ImageView[] slotIcons;
    private LinkLabel[] slotPrices;
    /**
     * Set by a claim press and cleared by the next update or purchase result.
     */
    boolean claimPending = false;
    /**
     * Stat changes from the last result, in attack, defense, speed order; zeroed when a claim is
     * sent.
     */
    short[] slotLevels = new short[3];
    /**
     * Index 0 to 3 of the chosen option; it starts at 0, so slot 0's radio is on when onInit
     * finishes.
     */
    byte selectedSlot = 0;
    /**
     * One instance of each handler, kept in fields so the same listener can be registered under
     * several keys.
     */
    private Action buyToggleListener = new BuyToggleAction(this);
    private Action refreshListener = new RefreshAction(this);
    private Action slotSelectListener = new SlotSelectAction(this);
    private Action purchaseListener = new PurchaseResultAction(this);
    private Action buyPressListener = new BuyPressAction(this);
    private Action claimPressListener = new ClaimPressAction(this);

    private ShopPanel() {
        setAlign(HAlign.Center, VAlign.Center);
        hideBackground();
        setTitle(GameApp.getInstance().getString(ResourceIds.trainTitle));
        setSize(320, 400);
    }

    @Override
    protected final void onInit() {
        this.panel = new Panel();
        this.panel.setSize(80, 100);
        this.panel.setLayout(Layout.VERTICAL);
        this.panel.setMargins(5, 10, 0, 0);
        add(this.panel);
        this.nameLabel = new Label();
        this.nameLabel.fillWidth();
        this.nameLabel.setHeight(25);
        this.nameLabel.setTextColor(-1);
        this.nameLabel.setTextSize(20);
        this.panel.add(this.nameLabel);
        this.iconFrame = new ImageView();
        this.iconFrame.setSize(48, 48);
        this.iconFrame.setMargins(0, 5, 0, 0);
        this.panel.add(this.iconFrame);
        this.levelLabel = new Label();
        this.levelLabel.fillWidth();
        this.levelLabel.setMargins(0, 2, 0, 0);
        this.levelLabel.setHeight(25);
        this.levelLabel.setTextColor(-1);
        this.levelLabel.setTextSize(20);
        this.panel.add(this.levelLabel);
        Label currentHeader = new Label(GameApp.getInstance().getString(ResourceIds.currentStatsHeader));
        currentHeader.setTextColor(-1);
        currentHeader.fitContent();
        currentHeader.setTextSize(20);
        currentHeader.setMargins(120, 10, 0, 0);
        add(currentHeader);
        // Left column: current values, each a StatLabel titled with its stat name and shown as the
        // icon of an ImageView.
        this.attrPanelLeft = new Panel();
        this.attrPanelLeft.setSize(100, 100);
        this.attrPanelLeft.setMargins(100, 40, 0, 0);
        this.attrPanelLeft.setLayout(Layout.VERTICAL);
        add(this.attrPanelLeft);
        for (int i = 0; i < this.attrButtonsLeft.length; i++) {
            this.attrButtonsLeft[i] = new ImageView();
            this.attrButtonsLeft[i].fillWidth();
            this.attrButtonsLeft[i].fitHeight();
            this.attrButtonsLeft[i].setMargins(0, 5, 0, 0);
            this.attrLabelsLeft[i] = new StatLabel(statNames[i]);
            this.attrButtonsLeft[i].setIcon(this.attrLabelsLeft[i]);
            this.attrPanelLeft.add(this.attrButtonsLeft[i]);
        }
        Label newHeader = new Label(GameApp.getInstance().getString(ResourceIds.newStatsHeader));
        newHeader.setTextColor(-16711930);
        newHeader.fitContent();
        newHeader.setTextSize(20);
        newHeader.setMargins(220, 10, 0, 0);
        add(newHeader);
        // Right-column labels start with empty names; onRun fills them with totals and pending
        // changes.
        this.attrPanelRight = new Panel();
        this.attrPanelRight.setSize(90, 100);
        this.attrPanelRight.setMargins(220, 40, 0, 0);
        this.attrPanelRight.setLayout(Layout.VERTICAL);
        add(this.attrPanelRight);
        for (int i2 = 0; i2 < this.attrButtonsRight.length; i2++) {
            this.attrButtonsRight[i2] = new ImageView();
            this.attrButtonsRight[i2].fillWidth();
            this.attrButtonsRight[i2].fitHeight();
            this.attrButtonsRight[i2].setMargins(0, 5, 0, 0);
            this.attrLabelsRight[i2] = new StatLabel("");
            this.attrButtonsRight[i2].setIcon(this.attrLabelsRight[i2]);
            this.attrPanelRight.add(this.attrButtonsRight[i2]);
        }
        this.footerPanel = new Panel();
        this.footerPanel.fillWidth();
        this.footerPanel.setHeight(250);
        this.footerPanel.setMargins(0, 160, 0, 0);
        this.footerPanel.setLayout(Layout.FLOW);
        add(this.footerPanel);
        this.slotIcons = new ImageView[4];
        this.slotPrices = new LinkLabel[4];
        this.slotPanels = new Panel[4];
        // Costs must hold at least four entries, and each currency must be a valid index into
        // TooltipText.categoryNames.
        ItemCost[] costs = Session.current.getPlayer().getTrainingCosts();
        for (int i3 = 0; i3 < 4; i3++) {
            this.slotPanels[i3] = new Panel();
            this.slotPanels[i3].setSize(130, 50);
            this.slotPanels[i3].setLayout(Layout.HORIZONTAL);
            // Each option panel posts a SelectEvent with its index through SlotClickAction rather
            // than selecting directly, so selection always goes through the handlers registered
            // below.
            this.slotPanels[i3].setClickAction(new SlotClickAction(this, (byte) i3));
            this.slotPanels[i3].setMargins(0, 10, 0, 0);
            this.footerPanel.add(this.slotPanels[i3]);
            this.slotIcons[i3] = new ImageView();
            this.slotIcons[i3].setSize(30, 30);
            this.slotIcons[i3].setImage(ImageCache.get(ImageIds.radioOff));
            this.slotIcons[i3].setVerticalAlign(VAlign.Center);
            this.slotIcons[i3].setMargins(15, 8, 0, 0);
            this.slotPanels[i3].add(this.slotIcons[i3]);
            // The label text is the option name on one line and the price on the next; currency 1
            // gets an extra colour markup before the amount, e.g. amount 50 becomes that markup,
            // "50" and the currency's category name.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("@{#fff6ff00}");
            stringBuffer.append(optionNames[i3]);
            stringBuffer.append('\n');
            if (costs[i3].getCurrency() == 1) {
                stringBuffer.append("@{#fff39702}" + costs[i3].getAmount() + TooltipText.categoryNames[costs[i3].getCurrency()]);
            } else {
                stringBuffer.append(costs[i3].getAmount() + TooltipText.categoryNames[costs[i3].getCurrency()]);
            }
            this.slotPrices[i3] = new LinkLabel(stringBuffer.toString());
            this.slotPrices[i3].setWidth(85);
            this.slotPrices[i3].fitHeight();
            this.slotPrices[i3].setLineHeight(16);
            this.slotPrices[i3].setMargins(5, 0, 0, 0);
            this.slotPrices[i3].setVerticalAlign(VAlign.Center);
            this.slotPanels[i3].add(this.slotPrices[i3]);
        }
        // Marks the initial selection; SlotSelectAction moves this marker afterwards.
        this.slotIcons[this.selectedSlot].setImage(ImageCache.get(ImageIds.radioOn));
        this.buttonRow = new Panel();
        this.buttonRow.fillWidth();
        this.buttonRow.setHeight(30);
        this.buttonRow.setVerticalAlign(VAlign.Bottom);
        this.buttonRow.setMargins(0, 0, 0, 10);
        this.buttonRow.setLayout(Layout.CENTERED);
        add(this.buttonRow);
        this.buyButton = new Button(GameApp.getInstance().getString(ResourceIds.trainTitle));
        this.buyButton.setSize(80, 30);
        this.buyButton.setMargins(10, 0, 0, 0);
        this.buyButton.setClickAction(this.buyPressListener);
        this.buttonRow.add(this.buyButton);
        this.claimButton = new Button(GameApp.getInstance().getString(ResourceIds.claimCaption));
        // Claim starts disabled and is enabled only once a purchase result arrives.
        this.claimButton.setEnabled(false);
        this.claimButton.setSize(80, 30);
        this.claimButton.setMargins(10, 0, 0, 0);
        this.claimButton.setClickAction(this.claimPressListener);
        this.buttonRow.add(this.claimButton);
        // The purchase result comes as a packet on 8263, while the reply on the request's own
        // command 8262 only re-enables buy. The four select keys match slot indices 0 to 3 posted
        // by SlotClickAction.
        addHandler(PacketEvent.key((short) 8263), this.purchaseListener);
        addHandler(ReplyEvent.key((short) 8262), this.buyToggleListener);
        addHandler(UpdateEvent.key((short) 8191), this.refreshListener);
        addHandler(SelectEvent.key((short) 0), this.slotSelectListener);
        addHandler(SelectEvent.key((short) 1), this.slotSelectListener);
        addHandler(SelectEvent.key((short) 2), this.slotSelectListener);
        addHandler(SelectEvent.key((short) 3), this.slotSelectListener);
        addStartAction(ChapterPanel.embedded);
    }

    @Override
    protected final void onRun() {
        // Does nothing when no stage is selected, leaving the last values in place.
        Entry selectedStage = ChapterPanel.embedded.getSelectedStage();
        if (selectedStage != null) {
            // Threshold for highlighting a bonus: twice the level plus 20, so level 5 gives 30.
            int level = (selectedStage.getLevel() * 2) + 20;
            this.nameLabel.setText(selectedStage.getName());
            short itemId = selectedStage.getItemId();
            // An item id of 0 or less leaves the previous portrait in place.
            if (itemId > 0) {
                ImageGraphic imageGraphic = new ImageGraphic(Portraits.getPortrait(itemId), (byte) 0);
                imageGraphic.setAlign(HAlign.Center, VAlign.Center);
                this.iconFrame.setImage(imageGraphic);
            }
            this.levelLabel.setText(String.valueOf((int) selectedStage.getLevel()) + GameApp.getInstance().getString(ResourceIds.levelSuffix));
            this.attrLabelsLeft[0].setValue(selectedStage.getBaseAttack());
            this.attrLabelsLeft[0].setBonus(selectedStage.getBonusAttack());
            // Highlighted only when the bonus equals the threshold exactly, not when it is above
            // it.
            this.attrLabelsLeft[0].setHighlight(selectedStage.getBonusAttack() == level);
            this.attrLabelsLeft[1].setValue(selectedStage.getBaseDefense());
            this.attrLabelsLeft[1].setBonus(selectedStage.getBonusDefense());
            this.attrLabelsLeft[1].setHighlight(selectedStage.getBonusDefense() == level);
            this.attrLabelsLeft[2].setValue(selectedStage.getBaseSpeed());
            this.attrLabelsLeft[2].setBonus(selectedStage.getBonusSpeed());
            this.attrLabelsLeft[2].setHighlight(selectedStage.getBonusSpeed() == level);
            // The new value is base plus bonus narrowed to short, with the pending change from
            // slotLevels as its bonus; a negative change gets a different colour from a zero or
            // positive one.
            this.attrLabelsRight[0].setValue((short) (selectedStage.getBaseAttack() + selectedStage.getBonusAttack()));
            this.attrLabelsRight[0].setBonus(this.slotLevels[0]);
            if (this.slotLevels[0] < 0) {
                this.attrLabelsRight[0].setColor(-65536);
            } else {
                this.attrLabelsRight[0].setColor(-16711936);
            }
            this.attrLabelsRight[1].setValue((short) (selectedStage.getBaseDefense() + selectedStage.getBonusDefense()));
            this.attrLabelsRight[1].setBonus(this.slotLevels[1]);
            if (this.slotLevels[1] < 0) {
                this.attrLabelsRight[1].setColor(-65536);
            } else {
                this.attrLabelsRight[1].setColor(-16711936);
            }
            this.attrLabelsRight[2].setValue((short) (selectedStage.getBaseSpeed() + selectedStage.getBonusSpeed()));
            this.attrLabelsRight[2].setBonus(this.slotLevels[2]);
            if (this.slotLevels[2] < 0) {
                this.attrLabelsRight[2].setColor(-65536);
            } else {
                this.attrLabelsRight[2].setColor(-16711936);
            }
            // Bit i of the unlock byte activates option panel i; unlocks 5 (binary 101) activate
            // slots 0 and 2 and deactivate 1 and 3.
            byte unlocked = Session.current.getPlayer().getTrainingUnlocks();
            for (int i = 0; i < 4; i++) {
                if (((1 << i) & unlocked) != 0) {
                    this.slotPanels[i].setActive(true);
                } else {
                    this.slotPanels[i].setActive(false);
                }
            }
        }
    }
}
