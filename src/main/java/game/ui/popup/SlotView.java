/*
 * One material slot of the slot panel: a 50-by-50 touchable cell with a background and a frame,
 * plus a count label pinned to its bottom-right corner. SlotPanel.onRun writes item, count and
 * itemInfo for each slot and sets the label to have/need text such as "3/5".
 */
package game.ui.popup;

import android.graphics.Color;

import com.game.app.ImageIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import game.ui.skin.Backgrounds;
import model.item.Item;
import model.skill.ActionInfo;

final class SlotView extends Panel
{
    /**
     * Required amount of item, which onRun compares with the item's own count to decide the label
     * colour and whether submit is allowed.
     */
    byte count;

    Item item;

    ActionInfo itemInfo;

    Label label;

    final SlotPanel panel;

    SlotView(SlotPanel panel)
    {
        super();
        this.panel = panel;

        this.setSize(50, 50);
        this.setMargin(15, 5, 0, 0);
        this.setBackground(Backgrounds.create(
                ImageIds.SLOT_BACKGROUND, 
                ImageIds.SLOT_FRAME));
        this.enableTouch();

        // show count
        this.label = new Label();
        this.label.setTextSize(16);
        this.label.setTextColor(Color.WHITE);
        this.label.enableStroke();
        this.label.setStrokeColor(Color.BLACK);
        this.label.wrapContent();
        this.label.setAlign(HAlign.Right, VAlign.Bottom);
        this.label.setMargin(0, 0, 3, 3);
        this.addChild(this.label);
    }
}
