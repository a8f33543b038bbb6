/*
 * Builds a fixed 360 by 370 panel that describes one roster unit and lets the player confirm it.
 * The constructor lays out a header with portrait, name and level, followed by type, owner,
 * description, power and three stats, then the required level and score, and finally the confirm
 * and back buttons. setUnit fills every field from a unit and shows the confirm button only when
 * the current player meets both requirements. UnitActionHandler then sends the unit stored here.
 */
package app.mission;

import app.data.player.PlayerManager;
import app.res.ResourceLookup;
import client.view.common.SkinFactory;
import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.app.SkinIds;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.image.ImageView;
import engine.widget.layout.LayoutMode;
import model.role.Entry;
import model.roster.Unit;

public final class UnitDetailPanel extends Panel
{
    /**
     * Stat names without a trailing colon, indexed like the unit's three stats.
     */
    private static final String[] STAT_LABELS;
    /**
     * Built in the static initializer after STAT_LABELS, which setUnit reads.
     */
    public static UnitDetailPanel INSTANCE;
    /**
     * Set only through setUnit; UnitActionHandler sends nothing while it is null.
     */
    Unit unit;
    private Label[] statRows;
    private ImageView portrait;
    private Label titleLabel;
    private Label levelLabel;
    private Label infoLabel;
    private RichLabel classLabel;
    private RichLabel descLabel;
    private Label goldLabel;
    private Label subtitleLabel;
    private Label attackLabel;
    private Label defenseLabel;
    private Button confirmButton;
    
    public UnitDetailPanel() {
        super();
        this.statRows = new Label[3];
        this.setWidth(360);
        this.setHeight(370);
        this.setBackground(SkinFactory.create(SkinIds.UNIT_PANEL));
        this.setLayoutMode(LayoutMode.COLUMN_CENTERED);
        // Header row: the portrait on the left, then a column split evenly between title and
        // level.
        final Panel panel = new Panel();
        panel.fillWidth();
        panel.setHeight(60);
        panel.setLayoutMode(LayoutMode.ROW_CENTERED);
        this.addChild(panel);
        this.portrait = new ImageView();
        this.portrait.setSize(50, 50);
        this.portrait.setMargin(10, 0, 0, 0);
        this.portrait.setVerticalAlign(VAlign.Center);
        panel.addChild(this.portrait);
        final Panel panel2 = new Panel();
        panel2.fillHeight();
        panel2.setMargin(10, 10, 0, 0);
        panel2.setLayoutMode(LayoutMode.COLUMN);
        panel.addChild(panel2);
        (this.titleLabel = new Label()).setPercentHeight(50);
        this.titleLabel.setColor(-16711936);
        this.titleLabel.setTextSize(20);
        this.titleLabel.setTextVAlign(VAlign.Center);
        panel2.addChild(this.titleLabel);
        (this.levelLabel = new Label()).setPercentHeight(50);
        this.levelLabel.setColor(-1);
        this.levelLabel.setTextSize(18);
        this.levelLabel.setTextVAlign(VAlign.Center);
        panel2.addChild(this.levelLabel);
        (this.infoLabel = new Label()).wrapContent();
        this.infoLabel.setMargin(10, 0, 0, 0);
        this.infoLabel.setColor(-1);
        this.infoLabel.setTextSize(18);
        this.addChild(this.infoLabel);
        (this.classLabel = new RichLabel()).setPercentWidth(96);
        this.classLabel.wrapHeight();
        this.classLabel.setMargin(10, 0, 0, 0);
        this.classLabel.setColor(-1);
        this.classLabel.setFontSize(18);
        this.addChild(this.classLabel);
        (this.descLabel = new RichLabel()).setPercentWidth(96);
        this.descLabel.wrapHeight();
        this.descLabel.setMargin(10, 10, 0, 0);
        this.descLabel.setColor(-16711681);
        this.descLabel.setFontSize(18);
        this.addChild(this.descLabel);
        // Stat area: the power label and the three stat rows share one flow panel, each 45 percent
        // wide.
        final Panel panel3 = new Panel();
        panel3.setPercentSize(100, 20);
        panel3.setLayoutMode(LayoutMode.FLOW);
        this.addChild(panel3);
        (this.goldLabel = new Label()).setPercentWidth(45);
        this.goldLabel.wrapHeight();
        this.goldLabel.setMargin(10, 5, 0, 0);
        this.goldLabel.setColor(-1);
        this.goldLabel.setTextSize(18);
        panel3.addChild(this.goldLabel);
        for (int i = 0; i < this.statRows.length; ++i) {
            (this.statRows[i] = new Label()).setPercentWidth(45);
            this.statRows[i].wrapHeight();
            this.statRows[i].setMargin(10, 5, 0, 0);
            this.statRows[i].wrapHeight();
            this.statRows[i].setColor(-1);
            this.statRows[i].setTextSize(18);
            panel3.addChild(this.statRows[i]);
        }
        (this.subtitleLabel = new Label(Game.getInstance().getText(ResourceIds.REQUIREMENTS_HEADER), -16724737, 18)).wrapContent();
        // Requirements section: this header is followed by the required level and required score
        // lines that setUnit colours.
        this.subtitleLabel.setMargin(10, 0, 0, 0);
        this.addChild(this.subtitleLabel);
        (this.attackLabel = new Label()).wrapContent();
        this.attackLabel.setColor(-256);
        this.attackLabel.setTextSize(18);
        this.attackLabel.setMargin(10, 0, 0, 0);
        this.addChild(this.attackLabel);
        (this.defenseLabel = new Label()).wrapContent();
        this.defenseLabel.setColor(-256);
        this.defenseLabel.setTextSize(18);
        this.defenseLabel.setMargin(10, 0, 0, 0);
        this.addChild(this.defenseLabel);
        // Button row: confirm sends the unit through UnitActionHandler, and back runs
        // UnitBackHandler.
        final Panel panel4 = new Panel();
        panel4.fillWidth();
        panel4.setLayoutMode(LayoutMode.ROW_SPREAD);
        this.addChild(panel4);
        (this.confirmButton = new Button(Game.getInstance().getText(ResourceIds.UNIT_CONFIRM))).setSize(80, 30);
        this.confirmButton.setVerticalAlign(VAlign.Bottom);
        this.confirmButton.setMargin(0, 0, 0, 5);
        this.confirmButton.setOnClick(new UnitActionHandler(this));
        panel4.addChild(this.confirmButton);
        final Button child = new Button(Game.getInstance().getText(ResourceIds.UNIT_BACK));
        child.setSize(80, 30);
        child.setVerticalAlign(VAlign.Bottom);
        child.setMargin(30, 0, 0, 5);
        child.setOnClick(new UnitBackHandler(this));
        panel4.addChild(child);
    }
    
    /**
     * A null unit is stored, but all widgets keep showing the previous unit's text.
     */
    public final void setUnit(final Unit unit) {
        this.unit = unit;
        if (this.unit != null) {
            this.portrait.setBackground(new ImageDrawable(ResourceLookup.getPortrait(this.unit.getPortraitId()), (byte)0));
            this.titleLabel.setText(this.unit.getName());
            // The level text joins the prefix, the whole-number level and the suffix with no
            // spaces; for level 12 that is the prefix, then 12, then the suffix.
            this.levelLabel.setText(Game.getInstance().getText(ResourceIds.LEVEL_PREFIX) + (int)this.unit.getLevel() + Game.getInstance().getText(ResourceIds.LEVEL_SUFFIX));
            this.infoLabel.setText(Game.getInstance().getText(ResourceIds.UNIT_TYPE_LABEL) + Entry.typeName((int)this.unit.getType()));
            // The owner name follows inline markup placed after the localized owner label.
            this.classLabel.setText(Game.getInstance().getText(ResourceIds.OWNER_LABEL) + "@{#ffffff00}" + unit.getOwner());
            this.descLabel.setText(this.unit.getDescription());
            this.goldLabel.setText(Game.getInstance().getText(ResourceIds.POWER_LABEL) + this.unit.getPower());
            // Each row pairs STAT_LABELS[i] with stats[i] cast to int, so the unit must carry at
            // least three stats.
            for (int i = 0; i < 3; ++i) {
                this.statRows[i].setText(UnitDetailPanel.STAT_LABELS[i] + (int)this.unit.getStats()[i]);
            }
            // the confirm button is only shown when the player meets both requirements
            boolean b = true;
            // A requirement fails only when it is strictly greater than the player's value.
            // Required level 20 against player level 15 fails, turns this label to its failing
            // colour and hides the confirm button, while 20 against 20 passes.
            if (this.unit.getRequiredLevel() > PlayerManager.instance.getPlayer().getLevel()) {
                b = false;
                this.attackLabel.setColor(-65536);
            }
            else {
                this.attackLabel.setColor(-1);
            }
            this.attackLabel.setText(Game.getInstance().getText(ResourceIds.REQUIRED_LEVEL_LABEL) + "  " + this.unit.getRequiredLevel());
            // Checked independently of the level, so either failure alone hides the button, and
            // each label's colour reflects its own check.
            if (this.unit.getRequiredScore() > PlayerManager.instance.getPlayer().getScore()) {
                b = false;
                this.defenseLabel.setColor(-65536);
            }
            else {
                this.defenseLabel.setColor(-1);
            }
            this.defenseLabel.setText(Game.getInstance().getText(ResourceIds.REQUIRED_SCORE_LABEL) + "  " + this.unit.getRequiredScore());
            // Visibility is set on every call with a unit, so a unit that passes restores a button
            // hidden for the previous one.
            if (b) {
                this.confirmButton.setVisible(true);
            }
            else {
                this.confirmButton.setVisible(false);
            }
        }
    }
    
    static {
        (STAT_LABELS = new String[3])[0] = Game.getInstance().getText(ResourceIds.STAT_LABEL_1);
        UnitDetailPanel.STAT_LABELS[1] = Game.getInstance().getText(ResourceIds.STAT_LABEL_2);
        UnitDetailPanel.STAT_LABELS[2] = Game.getInstance().getText(ResourceIds.STAT_LABEL_3);
        UnitDetailPanel.INSTANCE = new UnitDetailPanel();
    }
}
