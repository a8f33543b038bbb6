/*
 * One row of three centred labels for a single Entry. The label widths are percentages taken from
 * the owner's tabCodes[0..2] when the row is built. showEntry fills the labels with the level
 * (wrapped in prefix and suffix text), the name and the date.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import data.card.Entry;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.style.FlowLayout;

final class DetailPanel extends Panel {

    /**
     * Read only in the constructor, so tabCodes needs at least three values by the time a panel is
     * built.
     */
    final ItemListScreen owner;
    private Label labelTitle;
    private Label labelValue;
    private Label labelExtra;

    public DetailPanel(ItemListScreen owner) {
        super();
        this.owner = owner;
        this.setWidthPercent(100);
        this.setHeight(30);
        this.setLayout(FlowLayout.ROW);

        // Width comes from tabCodes[0] at construction; changing tabCodes later does not resize
        // existing rows.
        this.labelTitle = new Label("", 0xFFCFC095, 18);
        this.labelTitle.setWidthPercent(this.owner.tabCodes[0]);
        this.labelTitle.fillHeight();
        this.labelTitle.setTextHAlign(HAlign.Center);
        this.labelTitle.setTextVAlign(VAlign.Center);
        this.add(this.labelTitle);

        this.labelValue = new Label("", 0xFFCFC095, 18);
        this.labelValue.setWidthPercent(this.owner.tabCodes[1]);
        this.labelValue.fillHeight();
        this.labelValue.setTextHAlign(HAlign.Center);
        this.labelValue.setTextVAlign(VAlign.Center);
        this.add(this.labelValue);

        this.labelExtra = new Label("", 0xFFCFC095, 18);
        this.labelExtra.setWidthPercent(this.owner.tabCodes[2]);
        this.labelExtra.fillHeight();
        this.labelExtra.setTextHAlign(HAlign.Center);
        this.labelExtra.setTextVAlign(VAlign.Center);
        this.add(this.labelExtra);
    }

    /**
     * entry must be non-null. For example, level 5 shows the LEVEL_PREFIX text, then "5", then the
     * LEVEL_SUFFIX text, joined with no spaces.
     */
    public final void showEntry(Entry entry) {
        this.labelTitle.setText(GameApp.getInstance().getText(ResourceIds.LEVEL_PREFIX) + entry.getLevel()
                + GameApp.getInstance().getText(ResourceIds.LEVEL_SUFFIX));
        this.labelValue.setText(entry.getName());
        this.labelExtra.setText(entry.getDate() + "");
    }
}
