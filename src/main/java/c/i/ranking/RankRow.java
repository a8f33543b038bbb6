/*
 * One tab page: a selectable header holding six fixed cells, each with an icon and name and level
 * labels. bind fills the cells from an entry's slots and hides cells whose slot is empty. Cell k
 * matches slot k. Clicks reach RowClickListener with that index, while SelectListener reads the
 * header's selected child.
 */
package c.i.ranking;

import com.game.app.ImageIds;

final class RankRow extends gui.widget.Panel {
    /**
     * The entry last passed to bind. Both listeners read its slots to find the clicked item.
     */
    model.hero.Entry rank;
    final RankPanel panel;
    /**
     * Child selection is turned on here, so getSelectedChild returns the chosen cell.
     */
    gui.widget.Panel header;
    gui.widget.base.Widget[] icons;
    gui.widget.Label[] nameLabels, levelLabels;
    gui.widget.Panel[] cells;

    RankRow(RankPanel panel) {
        this.header = new gui.widget.Panel();
        this.panel = panel;
        this.header.setWidthPercent(73);
        this.header.useFlowLayout();
        this.header.setLayoutMode(gui.widget.layout.LayoutMode.FILL_WIDTH);
        this.header.setBackground(client.ui.assets.ImageStore.load(ImageIds.PANEL_BACKGROUND));
        setBody(this.header);
        this.header.enableChildSelection();
        // Four parallel arrays of six, indexed by slot number.
        this.icons = new gui.widget.base.Widget[6];
        this.nameLabels = new gui.widget.Label[6];
        this.levelLabels = new gui.widget.Label[6];
        this.cells = new gui.widget.Panel[6];
        for (int k = 0; k < 6; k++) {
            this.cells[k] = new gui.widget.Panel();
            this.cells[k].setWidthPercent(31);
            this.cells[k].setHeightPercent(25);
            this.cells[k].setMargin(10, 10, 0, 0);
            app.ui.paint.GradientDrawable hover = new app.ui.paint.GradientDrawable(-16777216, -6851005,
                    -544484, -4582645);
            hover.prepare();
            this.cells[k].setBackground(hover);
            // Needed together with the header's enableChildSelection for a cell to become the
            // selected child.
            this.cells[k].markSelectable();
            this.cells[k]
                    .setLayoutMode(gui.widget.layout.LayoutMode.FIXED);
            // Each cell's listener keeps its own index k, so a click maps straight to slot k.
            this.cells[k].setOnClick(new RowClickListener(
                    this, (byte) k));
            this.header.add(this.cells[k]);
            this.icons[k] = new gui.widget.base.Widget();
            this.icons[k].setSize(40, 40);
            this.icons[k].setMargin(5, 0, 0, 0);
            this.icons[k].setVerticalAlign(engine.graphics.VAlign.Center);
            this.icons[k].setBackground(client.ui.assets.ImageStore.load(ImageIds.ICON_FRAME));
            this.cells[k].add(this.icons[k]);
            gui.widget.Panel nameAndLevel = new gui.widget.Panel();
            nameAndLevel.useFlowLayout();
            nameAndLevel.setMargin(15, 0, 0, 0);
            nameAndLevel
                    .setLayoutMode(gui.widget.layout.LayoutMode.FILL);
            this.cells[k].add(nameAndLevel);
            this.nameLabels[k] = new gui.widget.Label();
            this.nameLabels[k].setFontSize(20);
            this.nameLabels[k].setHeightPercent(50);
            this.nameLabels[k].setTextVerticalAlign(engine.graphics.VAlign.Center);
            nameAndLevel.add(this.nameLabels[k]);
            this.levelLabels[k] = new gui.widget.Label();
            this.levelLabels[k].setFontSize(20);
            this.levelLabels[k].setColor(-1);
            this.levelLabels[k].setHeightPercent(50);
            this.levelLabels[k].setTextVerticalAlign(engine.graphics.VAlign.Center);
            nameAndLevel.add(this.levelLabels[k]);
        }
    }

    /**
     * Reads exactly slots 0 to 5 of the entry.
     */
    final void bind(model.hero.Entry rank) {
        this.rank = rank;
        model.item.ItemSlot[] ranks = rank.getSlots();
        for (int offset = 0; offset < 6; offset++) {
            if (ranks[offset].getItem() != null) {
                this.icons[offset]
                        .setContent(new app.ui.drawable.ItemIconDrawable(ranks[offset]));
                this.nameLabels[offset].setText(ranks[offset].getItem()
                        .getName());
                this.nameLabels[offset]
                        .setColor(model.item.Item.QUALITY_COLORS[ranks[offset]
                                .getItem().getQuality()]);
                model.item.LevelNumber level = ranks[offset].getItem()
                        .getLevelNumber();
                // Splits the level into a band and a step from 1 to 10. Level 23 gives band 2,
                // step 3. Level 20 gives 20 % 10 == 0, so band 1, step 10.
                int tenth = level.getLevel() / 10;
                int first = level.getLevel() % 10;
                if (first == 0) {
                    tenth--;
                    first = 10;
                }

                this.levelLabels[offset]
                        .setText(com.calnodor.TooltipText.levelLabels[tenth]
                                + first + "级");
                this.cells[offset].setVisible(true);
            } else {
                this.cells[offset].setVisible(false);
            }
        }
    }
}
