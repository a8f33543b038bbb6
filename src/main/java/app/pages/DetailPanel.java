/*
 * Builds and fills the detail view for one selected plot unit and its plot cell. The constructor
 * lays out a row of five thumbnail slots, a header row, and a two-column footer, and wires each
 * button to its own action object. `showSelection` copies the unit's and cell's texts into the
 * labels. It also looks up the player's matching entry and stores both the unit and the entry,
 * which the action classes (for example `HarvestListener`) read back when a button is clicked.
 * `showSelection` therefore has to run before any button that reads that state is pressed.
 */
package app.pages;

import app.controls.TextButton;
import app.data.session.Session;
import app.res.ResourceLookup;
import app.ui.drawable.FrameDrawables;
import app.ui.paint.BorderDrawable;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.bitmap.BitmapDrawable;
import engine.widget.Panel;
import engine.widget.TextLabel;
import engine.widget.TextLine;
import engine.widget.image.ImageView;
import engine.widget.layout.BoxLayout;
import engine.widget.layout.ILinear;
import core.entity.Entry;
import model.player.Player;
import model.plot.PlotCell;
import model.plot.PlotUnit;

public final class DetailPanel extends Panel {

    /**
     * Only ever set to null here; the selected unit actually used by the actions is held in
     * `selectedUnit`.
     */
    PlotUnit selectedItem;
    PlotCell selectedPlot;
    Panel listPanel;
    TextButton useButton;
    TextButton upgradeButton;
    TextLabel totalText;
    TextButton harvestButton;
    TextLabel priceText;
    ImageView previewImage;
    TextLine statusLabel;
    TextLabel ownedText;
    TextLabel ownedCountText;
    TextButton sellButton;
    TextButton closeButton;
    TextLabel timeText;
    /**
     * Each listener keeps a back-reference to this panel so it can read the selection fields when
     * its button is clicked.
     */
    private final Action sendListener;
    private final Action harvestListener;
    private final Action sellListener;
    private final Action claimListener;
    private final Action collectListener;
    /**
     * Shared by every `DetailPanel`; it is created once by the first constructor call and reused
     * afterwards.
     */
    static Drawable emptyBackground;
    /**
     * Set by `showSelection`; `HarvestListener` reads its amount, so it must be non-null before
     * that listener fires.
     */
    PlotUnit selectedUnit;
    /**
     * The player's entry matching the selected unit's entry id, or null when the player has none;
     * a null value blocks `HarvestListener` from sending.
     */
    Entry currentTarget;

    DetailPanel() {
        selectedItem = null;
        selectedPlot = null;
        listPanel = null;
        useButton = null;
        upgradeButton = null;
        totalText = null;
        harvestButton = null;
        priceText = null;
        previewImage = null;
        statusLabel = null;
        ownedText = null;
        ownedCountText = null;
        sellButton = null;
        closeButton = null;
        timeText = null;
        selectedUnit = null;
        currentTarget = null;
        // The listeners are created before any button so the `setOnClick` calls below never
        // receive null.
        sendListener = new SendActionListener(this);
        harvestListener = new HarvestListener(this);
        sellListener = new SellListener(this);
        claimListener = new ClaimRewardAction(this);
        collectListener = new CollectBonusAction(this);
        setLayout(BoxLayout.STACK);
        fillHeight();
        setPadding(3);
        enableClipping();
        // The lazy check means the frame drawable is built from the image id only on first
        // construction.
        if (emptyBackground == null) {
            emptyBackground = FrameDrawables.create(ImageIds.PANEL_BACKGROUND);
        }
        setBackground(emptyBackground);
        // Top strip 128 high; its five 100x110 slots with 5 margins fit in that height with room
        // to spare.
        listPanel = new Panel(ILinear.HORIZONTAL);
        listPanel.fillWidth();
        listPanel.setHeight(128);
        listPanel.setVerticalAlign(VAlign.Top);
        ImageView thumb0 = new ImageView();
        thumb0.setSize(100, 110);
        thumb0.setMargin(5);
        thumb0.setVerticalAlign(VAlign.Center);
        // `PageThumbnailDrawer` gets this panel and a slot number 0–4, so each slot draws its own
        // picture from the panel's state.
        thumb0.setBackground(new PageThumbnailDrawer(this, 0));
        listPanel.add(thumb0);
        ImageView thumb1 = new ImageView();
        thumb1.setSize(100, 110);
        thumb1.setMargin(5);
        thumb1.setVerticalAlign(VAlign.Center);
        thumb1.setBackground(new PageThumbnailDrawer(this, 1));
        listPanel.add(thumb1);
        ImageView thumb2 = new ImageView();
        thumb2.setSize(100, 110);
        thumb2.setMargin(5);
        thumb2.setVerticalAlign(VAlign.Center);
        thumb2.setBackground(new PageThumbnailDrawer(this, 2));
        listPanel.add(thumb2);
        ImageView thumb3 = new ImageView();
        thumb3.setSize(100, 110);
        thumb3.setMargin(5);
        thumb3.setVerticalAlign(VAlign.Center);
        thumb3.setBackground(new PageThumbnailDrawer(this, 3));
        listPanel.add(thumb3);
        // The fifth slot is a `Panel` rather than an `ImageView` because it also has to hold the
        // use button, anchored bottom-centre over the slot 4 thumbnail.
        Panel useSlot = new Panel();
        useSlot.setSize(100, 110);
        useSlot.setMargin(5);
        useSlot.setVerticalAlign(VAlign.Center);
        useSlot.setBackground(new PageThumbnailDrawer(this, 4));
        useButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_USE_BUTTON));
        useButton.setAlign(HAlign.Center, VAlign.Bottom);
        // The use button runs `ClaimRewardAction`.
        useButton.setOnClick(claimListener);
        useSlot.add(useButton);
        listPanel.add(useSlot);
        add(listPanel);
        // The anchor layout lets the left pair (upgrade button, total text) and the right pair
        // (harvest button, price text) share one 50-high row by alignment alone.
        Panel headerRow = new Panel(BoxLayout.ANCHOR);
        headerRow.setVerticalAlign(VAlign.Top);
        headerRow.setHeight(50);
        headerRow.setInset(5, 0);
        headerRow.fillWidth();
        upgradeButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_UPGRADE_BUTTON));
        upgradeButton.setAlign(HAlign.Left, VAlign.Center);
        // The upgrade button runs `SellListener`.
        upgradeButton.setOnClick(sellListener);
        headerRow.add(upgradeButton);
        totalText = new TextLabel("", -1, 18);
        totalText.setAlign(HAlign.Left, VAlign.Center);
        // The 2-pixel offset moves the total text off the same anchor point used by the upgrade
        // button.
        totalText.setOffset(2, 0);
        headerRow.add(totalText);
        harvestButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_HARVEST_BUTTON));
        harvestButton.setAlign(HAlign.Right, VAlign.Center);
        // The harvest button runs `SendActionListener`.
        harvestButton.setOnClick(sendListener);
        headerRow.add(harvestButton);
        priceText = new TextLabel("", -1, 18);
        priceText.setAlign(HAlign.Right, VAlign.Center);
        priceText.setOffset(2, 0);
        headerRow.add(priceText);
        add(headerRow);
        // The footer is split into a fixed 200-wide left column (entry heading, info button,
        // status, 52x52 preview) and a right column for ownership and time rows.
        Panel footer = new Panel(ILinear.HORIZONTAL_SPLIT);
        footer.fillWidth();
        footer.setVerticalAlign(VAlign.Bottom);
        footer.setPadding(5);
        footer.setBackground(new BorderDrawable(0, -6851005));
        Panel column = new Panel(BoxLayout.COLUMN);
        column.fillHeight();
        column.setWidth(200);
        TextLine entryLabel = new TextLine(GameApp.getInstance().getString(ResourceIds.DETAIL_ENTRY_HEADING), -1, 16);
        entryLabel.setAlign(HAlign.Center, VAlign.Bottom);
        column.add(entryLabel);
        TextButton infoButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_INFO_BUTTON));
        infoButton.setAlign(HAlign.Center, VAlign.Bottom);
        // The info button gets a fresh `OpenChapterAction` with no field kept for it, unlike the
        // other listeners.
        infoButton.setOnClick(new OpenChapterAction(this));
        column.add(infoButton);
        statusLabel = new TextLine("", -1, 16);
        statusLabel.setAlign(HAlign.Center, VAlign.Bottom);
        column.add(statusLabel);
        previewImage = new ImageView();
        previewImage.setSize(52, 52);
        previewImage.setAlign(HAlign.Center, VAlign.Bottom);
        column.add(previewImage);
        footer.add(column);
        column = new Panel(BoxLayout.COLUMN);
        column.fillHeight();
        column.setOffset(5, 10);
        Panel row = new Panel(BoxLayout.ANCHOR);
        row.fillWidth();
        row.setHeight(60);
        sellButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_SELL_BUTTON));
        sellButton.setAlign(HAlign.Right, VAlign.Center);
        // The sell button runs `CollectBonusAction`.
        sellButton.setOnClick(collectListener);
        row.add(sellButton);
        ownedText = new TextLabel(GameApp.getInstance().getString(ResourceIds.DETAIL_OWNED_DEFAULT), -1, 16);
        ownedText.setVerticalAlign(VAlign.Center);
        row.add(ownedText);
        column.add(row);
        // The owned-count label starts with a default resource string; `showSelection` replaces it
        // with the cell's info text.
        ownedCountText = new TextLabel(GameApp.getInstance().getString(ResourceIds.DETAIL_OWNED_COUNT_DEFAULT), -16711936, 16);
        column.add(ownedCountText);
        row = new Panel(BoxLayout.ANCHOR);
        row.fillWidth();
        row.setHeight(40);
        closeButton = new TextButton(GameApp.getInstance().getString(ResourceIds.DETAIL_CLOSE_BUTTON));
        closeButton.setAlign(HAlign.Right, VAlign.Center);
        // The close button runs `HarvestListener`, which checks the amount and the target before
        // sending anything.
        closeButton.setOnClick(harvestListener);
        row.add(closeButton);
        timeText = new TextLabel(GameApp.getInstance().getString(ResourceIds.DETAIL_TIME_DEFAULT), -1, 16);
        timeText.setVerticalAlign(VAlign.Center);
        row.add(timeText);
        column.add(row);
        footer.add(column);
        add(footer);
    }

    /**
     * Fills every text from `item` and `plot` and stores both. Neither argument may be null,
     * because their getters are called straight away.
     */
    final void showSelection(PlotUnit item, PlotCell plot) {
        selectedUnit = item;
        selectedPlot = plot;
        priceText.setText(item.getPriceText());
        timeText.setText(item.getTimeText());
        ownedText.setText(plot.getName());
        ownedCountText.setText(plot.getInfo());
        // The amount is shown as an int between the prefix and the unit suffix; an amount of 12
        // gives prefix + "12" + suffix.
        totalText.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_TOTAL_PREFIX)
                + (int) item.getAmount()
                + GameApp.getInstance().getString(ResourceIds.UNIT_SUFFIX));
        Player acc = Session.INSTANCE.getPlayer();
        // Looks up the unit's entry id in the current session player; the result decides whether
        // the preview shows an icon or the no-entry text.
        Entry hero = acc.findEntry(item.getEntryId());
        currentTarget = hero;
        if (currentTarget == null) {
            statusLabel.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_NO_ENTRY));
            // Clearing the background removes any icon left over from a previous selection.
            previewImage.setBackground((Drawable) null);
        } else {
            // Loads the entry's icon bitmap on every call; nothing is cached here.
            previewImage.setBackground(new BitmapDrawable(ResourceLookup.loadIcon(hero.getIconId()), (byte) 0));
            statusLabel.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_ENTRY_PREFIX)
                    + hero.getName());
        }
    }
}
