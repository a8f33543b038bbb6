/*
 * Builds a vertical detail view for one Entry in three stacked sections: a 220-high header with
 * name, progress bar, avatar and six item slots; a flow box of stat labels; and a 30-high centered
 * footer. The constructor only creates and places widgets, taking the avatar's press action and
 * the slots' image from the owning ChapterPanel. bindInfo then fills them from an entry and can be
 * called again to rebind. Text comes from GameApp string resources, and the figures shown only for
 * the player's own entry come from the ChapterPanel's chapterData.
 */
package app.inventory.ui;

import app.ui.skin.ImageCache;
import app.ui.common.ProgressBar;
import app.ui.icons.IconImage;
import app.ui.icon.ItemIcon;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.core.app.AppContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.LinkLabel;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import core.entity.Entry;
import model.item.Item;

final class DetailPanel extends Panel {
    /**
     * Six item-slot views, three per side, created in the constructor and given icons and click
     * handlers in bindInfo.
     */
    ImageView[] itemSlots = null;
    /**
     * Supplies chapterData, openListener and teamData; fixed at construction.
     */
    final ChapterPanel owner;
    Panel root = null;
    Panel statsBox = null;
    Panel footer = null;
    Label titleLabel = null;
    Label subtitleLabel = null;
    ImageView iconFrame = null;
    ProgressBar progressBar = null;
    Label infoLabel = null;
    ImageView avatar = null;
    Label strLabel = null;
    Label rankLabel = null;
    LinkLabel detailButton = null;
    Label attackLabel = null;
    Label defenseLabel = null;
    Label speedLabel = null;
    Label extraLabel = null;
    Button spareA = null;
    Button spareB = null;
    Button spareC = null;
    Button spareD = null;
    Button spareE = null;

    DetailPanel(ChapterPanel chapterPanel) {
        this.owner = chapterPanel;
        setLayout(Layout.VERTICAL);
        hideBackground();
        setPadding(2);
        this.root = new Panel();
        this.root.setHeight(220);
        this.root.fillWidth();
        this.titleLabel = new Label();
        this.titleLabel.setTextColor(-1);
        this.titleLabel.fitContent();
        this.root.add(this.titleLabel);
        this.subtitleLabel = new Label();
        this.subtitleLabel.setTextColor(-16724737);
        // Placed 20 down so it sits below the title at the top of the header.
        this.subtitleLabel.setPosition(0, 20);
        this.subtitleLabel.fitContent();
        this.root.add(this.subtitleLabel);
        // The frame shows the barFrame icon over a ProgressBar image, bottom-aligned across the
        // header width; bindInfo sets the bar's max and value.
        this.iconFrame = new ImageView();
        this.iconFrame.fillWidth();
        this.iconFrame.setVerticalAlign(VAlign.Bottom);
        this.iconFrame.setHeight(20);
        this.progressBar = new ProgressBar();
        this.progressBar.setBarDrawable(GameApp.getInstance().getActivity().getResources().getDrawable(ImageIds.barFill));
        this.iconFrame.setImage(this.progressBar);
        this.iconFrame.setIcon(ImageCache.get(ImageIds.barFrame));
        this.root.add(this.iconFrame);
        this.infoLabel = new Label();
        this.infoLabel.fillWidth();
        this.infoLabel.fitHeight();
        this.infoLabel.setTextColor(-1);
        this.infoLabel.setTextSize(12);
        this.infoLabel.setVerticalAlign(VAlign.Bottom);
        this.infoLabel.setMargins(0, 0, 0, 1);
        this.infoLabel.setTextAlign(HAlign.Center);
        this.root.add(this.infoLabel);
        this.avatar = new ImageView();
        this.avatar.setSize(117, 155);
        this.avatar.setHorizontalAlign(HAlign.Center);
        this.avatar.setVerticalAlign(VAlign.Center);
        // Pressing the avatar runs the owner's openListener.
        this.avatar.setPressAction(chapterPanel.openListener);
        this.root.add(this.avatar);
        this.itemSlots = new ImageView[6];
        for (int i = 0; i < this.itemSlots.length; i++) {
            this.itemSlots[i] = new ImageView();
            this.itemSlots[i].setPadding(4);
            this.itemSlots[i].setSize(46, 46);
            this.itemSlots[i].fitImage();
            this.itemSlots[i].setImage(chapterPanel.teamData);
            // Slots 0 to 2 run down the left edge and 3 to 5 down the right, 48 apart from y 50:
            // slot 1 sits at y 98, and slot 4 also at y 98 but right-aligned.
            if (i < 3) {
                this.itemSlots[i].setPosition(5, (i * 48) + 50);
            } else {
                this.itemSlots[i].setHorizontalAlign(HAlign.Right);
                this.itemSlots[i].setPosition(5, ((i - 3) * 48) + 50);
            }
            this.root.add(this.itemSlots[i]);
        }
        addSection(this.root);
        this.statsBox = new Panel();
        this.statsBox.setHeight(90);
        this.statsBox.setMargins(0, 10, 0, 0);
        this.statsBox.fillWidth();
        this.statsBox.setLayout(Layout.FLOW);
        // Added in interleaved order, 60-wide minimum labels alternating with 40-wide ones, so the
        // flow reads strength, attack, rank, defense, intellect link, speed; the extra label then
        // fills the whole width.
        this.strLabel = new Label();
        this.strLabel.setMinSize(60, 0);
        this.strLabel.fitHeight();
        this.strLabel.setTextColor(-2560);
        this.statsBox.add(this.strLabel);
        this.attackLabel = new Label();
        this.attackLabel.setMinSize(40, 0);
        this.attackLabel.fitHeight();
        this.attackLabel.setTextColor(-2560);
        this.statsBox.add(this.attackLabel);
        this.rankLabel = new Label();
        this.rankLabel.setMinSize(60, 0);
        this.rankLabel.fitHeight();
        this.rankLabel.setTextColor(-2560);
        this.statsBox.add(this.rankLabel);
        this.defenseLabel = new Label();
        this.defenseLabel.setMinSize(40, 0);
        this.defenseLabel.fitHeight();
        this.defenseLabel.setTextColor(-2560);
        this.statsBox.add(this.defenseLabel);
        this.detailButton = new LinkLabel();
        this.detailButton.setMinSize(60, 0);
        this.detailButton.fitHeight();
        this.detailButton.setTextColor(-52788);
        this.statsBox.add(this.detailButton);
        this.speedLabel = new Label();
        this.speedLabel.setMinSize(40, 0);
        this.speedLabel.fitHeight();
        this.speedLabel.setTextColor(-2560);
        this.statsBox.add(this.speedLabel);
        this.extraLabel = new Label();
        this.extraLabel.fillWidth();
        this.extraLabel.fitHeight();
        this.extraLabel.setTextColor(-16724737);
        this.statsBox.add(this.extraLabel);
        addSection(this.statsBox);
        this.footer = new Panel();
        this.footer.setHeight(30);
        this.footer.fillWidth();
        this.footer.setLayout(Layout.CENTERED);
        addSection(this.footer);
    }

    /**
     * Fills every widget from entry; z is handed unchanged to each slot's SlotHandler. The entry
     * must return at least six slot items, since all six views index into getSlotItems().
     */
    final void bindInfo(Entry entry, boolean z) {
        // The rank text stays empty for languages other than cn and tw.
        String str = "";
        switch (AppContext.getInstance().getLanguage()) {
            // cn continues into the tw case, so both languages show typeNames at the entry's kind
            // index.
            case cn:
                {
                    String[] cnNames = Entry.kindNames;
                    entry.kindIndex();
                }
                // falls through: cn also shows the typeNames entry
            case tw:
                str = Entry.typeNames[entry.kindIndex()];
                break;
            default:
                break;
        }
        // The title is the name, two spaces, the level and the level suffix; level 12 gives the
        // name, "  12" and the suffix.
        this.titleLabel.setText(String.valueOf(entry.getName()) + "  " + ((int) entry.getLevel()) + GameApp.getInstance().getString(ResourceIds.levelSuffix));
        // Experience and gold show only when the entry belongs to the current player; otherwise
        // both lines are blanked so values from an earlier bind do not remain.
        if (entry.getOwnerId() == this.owner.chapterData.getPlayerId()) {
            this.subtitleLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.expCaption)) + ":" + this.owner.chapterData.getExp());
            this.extraLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.goldCaption)) + ":" + this.owner.chapterData.getGold());
        } else {
            this.subtitleLabel.setText("");
            this.extraLabel.setText("");
        }
        // Max is set before the value, and the label repeats both as current/max, e.g. 30/100.
        this.progressBar.setMax(entry.getMaxValue());
        this.progressBar.setValue(entry.getCurrentValue());
        this.infoLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.progressCaption)) + ":" + entry.getCurrentValue() + "/" + entry.getMaxValue());
        this.avatar.setIcon(new IconImage(entry.getIconId()));
        Item[] slotItems = entry.getSlotItems();
        for (int i = 0; i < this.itemSlots.length; i++) {
            this.itemSlots[i].setIcon(new ItemIcon(slotItems[i]));
            // A new SlotHandler replaces each slot's click action on every bind.
            this.itemSlots[i].setClickAction(new SlotHandler(this.itemSlots[i], z));
        }
        this.strLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.strengthCaption)) + ":" + entry.getStrength());
        this.rankLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.rankCaption)) + ":" + str);
        this.detailButton.setText("@{u}" + GameApp.getInstance().getString(ResourceIds.intellectCaption) + ":" + entry.getIntellect());
        // The tooltip action captures this entry, so the link shows the tooltip of the entry bound
        // last.
        this.detailButton.setClickAction(new TipClickAction(this, entry));
        // Attack, defense and speed show base plus bonus; base 40 with bonus 12 shows 52.
        this.attackLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.attackCaption)) + ":" + (entry.getBaseAttack() + entry.getBonusAttack()));
        this.defenseLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.defenseCaption)) + ":" + (entry.getBaseDefense() + entry.getBonusDefense()));
        this.speedLabel.setText(String.valueOf(GameApp.getInstance().getString(ResourceIds.speedCaption)) + ":" + (entry.getBaseSpeed() + entry.getBonusSpeed()));
    }
}
