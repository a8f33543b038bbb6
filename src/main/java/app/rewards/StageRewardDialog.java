/*
 * Singleton dialog that steps through a Stage one step at a time. setData stores the stage and
 * restarts at step 0; refresh shows the current step's name, up to three item slots and a row of
 * cost texts, and labels the action button as next or finish. NextStepAction advances the step or
 * closes the dialog, and holding a slot shows ItemTooltipButton's tooltip. Showing loads bitmap
 * 900 into nextButton's background; hiding releases it and then opens EntryListPanel when that
 * panel is not empty.
 */
package app.rewards;

import app.res.ResourceLookup;
import app.ui.panel.EntryListPanel;
import app.ui.item.ItemHolder;
import app.ui.skin.Skin;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.app.SkinIds;
import com.calnodor.TooltipText;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.gfx.Painter;
import engine.graphics.VAlign;
import engine.style.paint.Sprite;
import engine.widget.Box;
import engine.widget.DialogWindow;
import engine.widget.Label;
import engine.widget.Text;
import app.controls.TextButton;
import engine.widget.layout.Fit;
import engine.widget.view.IconButton;

import model.item.Item;
import model.item.ItemCost;
import model.item.ItemInstance;
import model.stage.Stage;
import model.stage.StageStep;

public final class StageRewardDialog extends DialogWindow {
    public static StageRewardDialog INSTANCE = new StageRewardDialog();
    /**
     * Cleared by NextStepAction when the last step is dismissed.
     */
    public static boolean active = false;

    /**
     * The stage being shown; while it is null, refresh does nothing.
     */
    Stage data;
    /**
     * The current step: reset to 0 by setData and raised by NextStepAction, and it must stay
     * within data's steps for refresh to work.
     */
    byte index;

    /**
     * Three fixed item slots; refresh shows one for each item of the current step.
     */
    private IconButton[] buttons = new IconButton[3];
    private Action nextListener = new NextStepAction(this);
    /**
     * Has a bitmap background only while the dialog is shown.
     */
    private IconButton nextButton;

    private Label nameLabel;
    private Box infoPanel;
    private Box rewardPanel;
    private TextButton actionButton;

    private StageRewardDialog() {

        setSizePercent(60, 60);
        setAlignment(HAlign.Center, VAlign.Center);
        setBackground(Skin.of(SkinIds.DIALOG_BACKGROUND));
        setFrame(Skin.of(SkinIds.DIALOG_FRAME));

        nextButton = new IconButton();
        nextButton.setSize(169, 242);
        nextButton.setVAlign(VAlign.Bottom);
        nextButton.setMargins(-60, 0, 0, 10);
        addChild(nextButton);

        Box root = new Box();
        root.setSizePercent(80, 80);
        root.setLayout(Fit.VERTICAL);
        root.setHAlign(HAlign.Right);
        root.setMargins(0, 0, 5, 0);
        addChild(root);

        this.nameLabel = new Label();
        this.nameLabel.setSizePercent(98, 70);
        this.nameLabel.setTextSize(20);
        this.nameLabel.setColor(-256);
        this.nameLabel.setHAlign(HAlign.Right);
        this.nameLabel.setMargins(0, 0, 5, 0);
        root.addChild(this.nameLabel);

        this.infoPanel = new Box();
        this.infoPanel.fillWidth();
        this.infoPanel.setHeight(48);
        this.infoPanel.setMargins(0, 5, 0, 0);
        this.infoPanel.setLayout(Fit.HORIZONTAL);
        root.addChild(this.infoPanel);
        this.infoPanel.centerChildren();

        Text header = new Text(GameApp.getInstance().getString(ResourceIds.ITEMS_HEADER));
        header.autoWidth();
        header.setTextVAlign(VAlign.Top);
        header.setMargins(0, -10, 0, 0);
        header.setColor(-256);
        header.setTextSize(24);
        header.enableOutline();
        header.setOutlineColor(-65536);
        header.applyStyle();
        this.infoPanel.addChild(header);
        app.ui.skin.Skins slotSkin = Skin.of(SkinIds.SLOT_NORMAL, SkinIds.SLOT_PRESSED);

        for(int i = 0; i < 3; ++i) {
            this.buttons[i] = new IconButton();
            this.buttons[i].setSize(48, 48);
            this.buttons[i].setMargins(5, 0, 0, 0);
            this.buttons[i].setBackground(slotSkin);
            this.buttons[i].enableClick();
            // Each slot's hold action reads whatever icon refresh last set on that button.
            this.buttons[i].setOnHold(new ItemTooltipButton(this.buttons[i]));
            this.infoPanel.addChild(this.buttons[i]);
        }

        this.rewardPanel = new Box();
        this.rewardPanel.setSizePercent(100, 20);
        this.rewardPanel.setLayout(Fit.HORIZONTAL);
        this.rewardPanel.setMargins(40, 0, 0, 0);
        root.addChild(this.rewardPanel);
        this.actionButton = new TextButton(GameApp.getInstance().getString(ResourceIds.NEXT_LABEL));
        this.actionButton.setSize(80, 30);
        this.actionButton.setHAlign(HAlign.Right);
        this.actionButton.setVAlign(VAlign.Bottom);
        this.actionButton.setMargins(0, 0, 5, 5);
        this.actionButton.setOnClick(this.nextListener);
        this.addChild(this.actionButton);
    }

    /**
     * Every new stage starts at its first step, and the dialog is refreshed at once.
     */
    public final void setData(Stage stage) {
        this.data = stage;
        this.index = 0;
        this.refresh();
    }

    public final void refresh() {
        if(this.data != null) {
            StageStep[] steps = this.data.getSteps();
            this.nameLabel.setText(steps[this.index].getName());

            int slot;
            // All three slots are hidden first so a shorter item list leaves no stale icons: e.g.
            // 1 item after a 3-item step leaves slots 1 and 2 hidden.
            for(slot = 0; slot < 3; ++slot) {
                this.buttons[slot].setIcon((Painter)null);
                this.buttons[slot].setVisible(false);
            }

            if(steps[this.index].getItems() != null) {
                Item[] items = steps[this.index].getItems();

                // Slot i shows items[i], each wrapped in a new ItemInstance for its ItemHolder
                // icon.
                for(slot = 0; slot < items.length; ++slot) {
                    ItemInstance instance = new ItemInstance();
                    instance.setItem(items[slot]);
                    this.buttons[slot].setIcon(new ItemHolder(instance));
                    this.buttons[slot].setVisible(true);
                }
            }

            // Cost texts are rebuilt on every refresh, so the previous step's texts are removed
            // first.
            this.rewardPanel.removeAllChildren();
            if(steps[this.index].getCosts() != null) {
                ItemCost[] costs = steps[this.index].getCosts();

                for(int i = 0; i < costs.length; ++i) {
                    // The cost type indexes TooltipText.categoryNames directly; each cost adds a
                    // label and then an amount text, and every label after the first gets margins
                    // (10, 0, 0, 0) to space the pairs apart.
                    Text typeText = new Text(GameApp.getInstance().getString(ResourceIds.REWARD_TYPE_PREFIX) + TooltipText.categoryNames[costs[i].getType()]);
                    typeText.setColor(-16711936);
                    typeText.setTextSize(20);
                    typeText.wrapContent();
                    if(i > 0) {
                        typeText.setMargins(10, 0, 0, 0);
                    }

                    this.rewardPanel.addChild(typeText);
                    Text amountText = new Text("" + costs[i].getAmount(), -256, 20);
                    amountText.wrapContent();
                    this.rewardPanel.addChild(amountText);
                }
            }

            // E.g. with 3 steps, indexes 0 and 1 show NEXT_LABEL and index 2 shows FINISH_LABEL,
            // the step on which NextStepAction closes the dialog.
            if(this.index < steps.length - 1) {
                this.actionButton.setText(GameApp.getInstance().getString(ResourceIds.NEXT_LABEL));
            } else {
                this.actionButton.setText(GameApp.getInstance().getString(ResourceIds.FINISH_LABEL));
            }
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        this.nextButton.setBackground(new Sprite(ResourceLookup.getBitmap(900), (byte)0));
    }

    @Override
    public final void onHide() {
        // The background is detached before release(900) so the button no longer refers to the
        // bitmap when it is released.
        this.nextButton.setBackground((Painter)null);
        ResourceLookup.release(900);
        super.onHide();
        // EntryListPanel opens only after the dialog has finished hiding.
        if(!EntryListPanel.getInstance().isEmpty()) {
            EntryListPanel.getInstance().open();
        }
    }
}
