/*
 * Shows the stage selected in the owner ChapterPanel. onInit builds a portrait above a text area
 * once, and onRun reads the selection again each time, rewriting the title, portrait and text.
 * When nothing is selected, onRun leaves the previous contents in place, so the window keeps the
 * last stage shown.
 */
package app.inventory.ui;

import app.res.ResourceLookup;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import core.entity.Entry;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.render.bitmap.BitmapGraphic;
import engine.widget.TextArea;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/**
 * The selected member's details beside the team panel: portrait, kind, stats and description. It
 * is not modal, so another member can be picked in the panel and the window follows.
 */
final class DetailWindow extends CallbackActor {

    final ChapterPanel owner;
    private ImageView portrait;
    private TextArea text;

    DetailWindow(ChapterPanel owner) {
        this.owner = owner;
        setModal(false);
        setAlign(HAlign.Left, VAlign.Center);
        setSize(250, 400);
    }

    @Override
    protected void onInit() {
        setLayout(Layout.COLUMN_CENTER);
        portrait = new ImageView();
        portrait.setSize(94, 130);
        add(portrait);
        text = new TextArea("", -1, 16);
        text.fillWidth();
        add(text);
    }

    @Override
    protected void onRun() {
        Entry stage = owner.getSelectedStage();
        if (stage == null) {
            return;
        }
        GameApp app = GameApp.getInstance();
        setTitle(stage.getName());
        // A new BitmapGraphic is built on every run from the stage's portrait id, so the picture
        // always matches the current selection.
        portrait.setBackground(new BitmapGraphic(ResourceLookup.getPortraitBitmap(stage.getPortraitId()), (byte) 0));
        // Attack, defense and speed show base plus bonus; for example, 40 base and 5 bonus attack
        // shows 45. Strength and intellect show as read. The kind index is taken modulo the
        // kindNames length, so index 7 with five names shows kindNames[2].
        text.setText(stage.getLevel() + app.getString(ResourceIds.levelSuffix) + "  " + Entry.rankName(stage.getRank())
                + "\n" + Entry.kindNames[stage.kindIndex() % Entry.kindNames.length]
                + "\n" + app.getString(ResourceIds.strengthCaption) + ":" + stage.getStrength()
                + "  " + app.getString(ResourceIds.intellectCaption) + ":" + stage.getIntellect()
                + "\n" + app.getString(ResourceIds.attackCaption) + ":" + (stage.getBaseAttack() + stage.getBonusAttack())
                + "  " + app.getString(ResourceIds.defenseCaption) + ":" + (stage.getBaseDefense() + stage.getBonusDefense())
                + "  " + app.getString(ResourceIds.speedCaption) + ":" + (stage.getBaseSpeed() + stage.getBonusSpeed())
                + "\n" + stage.getTooltip());
    }
}
