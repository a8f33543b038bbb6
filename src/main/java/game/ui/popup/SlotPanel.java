/*
 * Singleton popup that shows one item's recipe: its name in quality colour, its description, up to
 * six material slots with have/need counts, and a remove and a submit button. setEntry and
 * addStartAction fill the shared entry and target fields, which onRun and this package's listeners
 * read. onRun refreshes the slots and decides which button works. Callbacks keyed on 8217, 8343
 * and 8344 close, confirm or dismiss, matching the numbers RemoveListener and the submit and
 * select listeners send. dispose clears both shared fields.
 */
package game.ui.popup;

import android.graphics.Color;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.Icon;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Dock;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.layout.LayoutMode;
import app.ui.icon.ItemIcon;
import model.item.Item;
import model.item.ItemInstance;
import model.module.ModuleRegistry;
import model.skill.ActionInfo;
import protocol.net.command.CommandKey;

/**
 * slot panel
 */
public final class SlotPanel extends CallbackActor
{

    private static final int SIZE = 2;
    /**
     * Button captions, remove then submit, indexed like buttons. The array is declared before
     * instance so it is initialised first, because static fields are set in textual order and the
     * constructor reads labels. GameApp's strings must also be available when this class loads.
     */
    public static final String[] labels = new String[] { GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_REMOVE),
            GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_SUBMIT) };

    /**
     * Built once at class load; the private constructor allows no other instance.
     */
    public static SlotPanel instance = new SlotPanel();

    /**
     * Item sent by SubmitListener and SelectListener as opcode 8343; when it is null, they remove
     * entry instead. It is set by addStartAction and cleared by dispose.
     */
    Item target;

    /**
     * Item instance whose recipe onRun shows. CloseListener sets it to null, after which onRun
     * leaves every widget as it was.
     */
    ItemInstance entry;

    /**
     * row 0
     */
    private Label levelText;

    /**
     * row 0
     */
    private TextArea timeBar;

    /**
     * The six slots are fixed. onRun indexes them by material position, so a recipe must list at
     * most six materials.
     */
    private SlotView[] slots = new SlotView[6];

    /**
     * Index 0 is remove and index 1 is submit, matching labels; onRun relies on that order.
     */
    private Button[] buttons = new Button[SIZE];

    private Action closeAction = new CloseListener(this);

    private Action confirmAction = new ConfirmListener(this);

    private Action dismissAction = new DismissListener(this);

    private Action submitAction = new SubmitListener(this);

    private Action selectAction = new SelectListener(this);

    private SlotPanel()
    {
        super();

        // 8217 is the number RemoveListener sends, and 8343 is the one SubmitListener and
        // SelectListener send.
        this.addCallback(CommandKey.of((short) 8217), this.closeAction);
        this.addCallback(CommandKey.of((short) 8343), this.confirmAction);
        this.addCallback(CommandKey.of((short) 8344), this.dismissAction);
        this.setTitle(GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_TITLE));

        this.setSizePercent(31, 70);
        this.setPosition(Dock.top);
        this.setAlign(HAlign.Center, VAlign.Center);

        // content
        Panel root = new Panel();
        root.fillParent();
        root.setLayoutMode(LayoutMode.VERTICAL);
        this.addChild(root);

        // row 0
        Panel row = new Panel();
        row.setSizePercent(98, 37);
        row.setHAlign(HAlign.Center);
        row.setLayoutMode(LayoutMode.VERTICAL);
        root.addChild(row);
        {
            this.levelText = new Label();
            this.levelText.wrapContent();
            this.levelText.setTextSize(24);
            row.addChild(this.levelText);

            this.timeBar = new TextArea();
            // -1 is the ARGB int 0xFFFFFFFF, the same value as Color.WHITE.
            this.timeBar.setTextColor(-1);
            this.timeBar.setTextSize(18);
            this.timeBar.alignCenter();
            this.timeBar.enableMarkup();
            row.addChild(this.timeBar);

            // row 1
            Label hint = new Label(" " + GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_HINT), -1, 18);
            hint.alignCenter();
            hint.enableMarkup();
            // The hint line is added to root, not to row, so it sits below the first row in the
            // vertical layout.
            root.addChild(hint);

            // row 2
            row = new Panel();
            row.setSize(210, 124);
            row.setHAlign(HAlign.Center);
            row.setLayoutMode(LayoutMode.GRID);
            root.addChild(row);
            // Slot views are created once here and reused; onRun only changes their contents.
            for (int i = 0; i < this.slots.length; i++)
            {
                this.slots[i] = new SlotView(this);
                this.slots[i].enableTouch();
                row.addChild(this.slots[i]);
            }
            row.layoutChildren();

            // row 3
            row = new Panel();
            row.setWidthPercent(98);
            row.setHeight(40);
            row.setVAlign(VAlign.Bottom);
            row.setHAlign(HAlign.Center);
            row.setLayoutMode(LayoutMode.HORIZONTAL);
            // The button row is added to the panel itself rather than to root, and bottom
            // alignment places it at the panel's foot.
            this.addChild(row);
            {
                for (int i = 0; i < SIZE; i++)
                {
                    this.buttons[i] = new Button(labels[i]);
                    this.buttons[i].setSize(100, 35);
                    this.buttons[i].setVAlign(VAlign.Bottom);
                    // Buttons after the first get 15 as their first margin value, while the first
                    // button gets 0 there.
                    if (i > 0)
                    {
                        this.buttons[i].setMargin(15, 0, 0, 5);
                    }
                    else
                    {
                        this.buttons[i].setMargin(0, 0, 0, 5);
                    }
                    row.addChild(this.buttons[i]);
                }
            }
        }
    }

    /**
     * Despite its name, this only stores the item sent on submit or select. Passing null makes
     * those buttons remove entry instead.
     */
    public final void addStartAction(Item item)
    {
        this.target = item;
    }

    public final void setEntry(ItemInstance entry)
    {
        this.entry = entry;
    }

    @Override
    public final void dispose()
    {
        // Clearing both fields after super.dispose leaves the singleton with no entry and no
        // target for its next use.
        super.dispose();
        this.target = null;
        this.entry = null;
    }

    @Override
    public final void onRun()
    {
        // With no entry, nothing is refreshed. When an entry is set, its item and the item's
        // recipe must be non-null.
        if (null != this.entry)
        {
            this.levelText.setTextColor(Item.qualityColors[this.entry.getItem().getQuality()]);
            this.levelText.setText(this.entry.getItem().getName());
            this.timeBar.setText(this.entry.getItem().getRecipe().getDescription());

            SlotView slot;
            // Every slot is blanked first, so a slot with no material this time shows nothing left
            // over from a previous entry.
            for (int i = 0; i < this.slots.length; i++)
            {
                slot = this.slots[i];
                slot.setIcon((Icon) null);
                slot.label.setText("");
            }

            // The three recipe arrays run in parallel: index i gives the material, its action info
            // and its required count. infos and count must therefore be at least as long as items.
            Item[] items = this.entry.getItem().getRecipe().getMaterials();
            ActionInfo[] infos = this.entry.getItem().getRecipe().getActions();
            byte[] count = this.entry.getItem().getRecipe().getRequiredCounts();

            // Starts true and turns false only when a slot's material count is below its
            // requirement; a null material slot never makes it false.
            boolean full = true;
            for (int i = 0; i < items.length; i++)
            {
                slot = this.slots[i];
                slot.item = items[i];
                slot.count = count[i];
                slot.itemInfo = infos[i];

                // material present
                if (null != items[i])
                {
                    // A fresh instance wraps the material only to feed ItemIcon, which takes an
                    // item instance.
                    ItemInstance entry = new ItemInstance();
                    entry.setItem(items[i]);
                    ItemIcon icon = new ItemIcon(entry);
                    icon.load();
                    slot.setIcon(icon);

                    InfoPopupListener listener = new InfoPopupListener(this, slot);
                    listener.item = items[i];
                    listener.itemInfo = infos[i];
                    slot.setOnPress(listener);
                    slot.setOnClick(listener);

                    // Example: holding 5 of 5 needed shows "5/5" in green, while holding 3 of 5
                    // shows "3/5" in white.
                    if (count[i] <= items[i].getCount())
                    {
                        slot.label.setTextColor(Color.GREEN);
                    }
                    else
                    {
                        slot.label.setTextColor(Color.WHITE);
                    }
                    slot.label.setText((int) items[i].getCount() + "/" + (int) count[i]);
                }
                // empty slot
                else
                {
                    // An empty material position clears the slot's press action, its icon and its
                    // label.
                    slot.setOnPress((Action) null);
                    slot.setIcon((Icon) null);
                    slot.label.setText("");
                }

                // Example: with requirements 2 and 4 and counts 2 and 3, the second slot fails
                // this check, so full ends false.
                if (null != this.slots[i].item && this.slots[i].item.getCount() < this.slots[i].count)
                {
                    full = false;
                }
            }

            // When every requirement is met, only submit shows and works. Otherwise remove shows,
            // and submit is disabled with a warning tooltip as its click action.
            if (full)
            {
                // remove
                this.buttons[0].setVisible(false);
                // submit
                this.buttons[1].setEnabled(true);
                this.buttons[1].setVisible(true);
                this.buttons[1].setOnClick(this.submitAction);
            }
            else
            {
                // remove
                this.buttons[0].setVisible(true);
                // Remove works only when module 70 is unlocked. Otherwise it is disabled and gets
                // HintListener's tooltip as its click action.
                if (ModuleRegistry.instance.isUnlocked((short) 70))
                {
                    this.buttons[0].setEnabled(true);
                    this.buttons[0].setOnClick(this.selectAction);
                }
                else
                {
                    this.buttons[0].setEnabled(false);
                    this.buttons[0].setOnClick(new HintListener(this, this.buttons[0]));
                }

                // submit
                this.buttons[1].setEnabled(false);
                this.buttons[1].setVisible(true);
                this.buttons[1].setOnClick(new WarningListener(this, this.buttons[1]));
            }
        }
    }
}
