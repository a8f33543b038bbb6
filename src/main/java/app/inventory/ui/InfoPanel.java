/*
 * Builds one side of the transfer comparison: a portrait, a name line and a grid of header labels
 * and twelve value cells, placed by a flow layout. MarketScreen creates two of these, one for the
 * own item and one for the target. showItem sets the picture and name and blanks the cells.
 * TradeResultListener later writes the numbers straight into the cells once a stats reply arrives.
 */
package app.inventory.ui;

import app.res.ResourceLookup;
import app.inventory.paint.ColorFrame;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import core.entity.Entry;
import engine.graphics.Graphic;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.render.bitmap.BitmapGraphic;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.image.ImageView;
import engine.widget.layout.LayoutMode;
import engine.widget.layout.StackLayout;

final class InfoPanel extends Panel {
    final MarketScreen owner;
    /**
     * Twelve value cells in row order: 0 to 3 belong to the attack row, 4 to 7 to defense and 8 to
     * 11 to speed, each row matching the four column titles in MarketScreen.tabNames.
     */
    RichLabel[] cells;
    ImageView portrait;
    RichLabel nameLabel;
    Panel rows;

    InfoPanel(MarketScreen screen) {
        super();
        this.cells = new RichLabel[12];
        this.owner = screen;
        this.setStackLayout(StackLayout.TOP_DOWN);
        this.fillParent();
        this.setSpacing(10);
        this.portrait = new ImageView();
        this.portrait.setSize(64, 64);
        this.portrait.setHorizontalAlign(HAlign.Center);
        this.add(this.portrait);
        this.nameLabel = new RichLabel("", -1, 20);
        this.nameLabel.setHorizontalAlign(HAlign.Center);
        this.nameLabel.wrapSize();
        this.add(this.nameLabel);
        this.rows = new Panel();
        this.rows.fillWidth();
        this.rows.setLayoutMode(LayoutMode.FLOW);
        this.add(this.rows);
        ImageView marker = new ImageView();
        // Widths add up to a full row: a 16 percent label column plus four 21 percent cells gives
        // 16 + 4 × 21 = 100. Each widget takes 25 percent of the height, so the flow yields a
        // header row and three value rows.
        marker.setSizePercent(16, 25);
        marker.setBackground(new ColorFrame(0, -9934744));
        this.rows.add(marker);

        int index;
        // Reads the static tabNames, so they must already be set when a panel is built;
        // MarketScreen's static block assigns them before creating its instance.
        for (index = 0; index < MarketScreen.tabNames.length; index++) {
            Label tabLabel = new Label(MarketScreen.tabNames[index], -824560, 20);
            tabLabel.setSizePercent(21, 25);
            tabLabel.setTextAlign(HAlign.Center);
            tabLabel.setBackground(new ColorFrame(0, -9934744));
            this.rows.add(tabLabel);
        }

        Label headerA = new Label(GameApp.get().getText(ResourceIds.attackRow), -824560, 20);
        headerA.setSizePercent(16, 25);
        headerA.setTextAlign(HAlign.Center);
        headerA.setBackground(new ColorFrame(0, -9934744));
        this.rows.add(headerA);

        // Each cell sits in its own backed Panel, so the background spans the whole grid slot
        // while the label only wraps its text and stays centered inside it.
        for (index = 0; index < 4; index++) {
            Panel cellGroup = new Panel();
            cellGroup.setSizePercent(21, 25);
            cellGroup.setBackground(new ColorFrame(0, -9934744));
            this.rows.add(cellGroup);
            this.cells[index] = new RichLabel(" ", -1, 20);
            // The fourth cell of each row holds the row total, matching the last column title, so
            // it is drawn bold; cells 7 and 11 follow the same rule below.
            if (index == 3) {
                this.cells[index].setBold();
            }

            this.cells[index].wrapSize();
            this.cells[index].setAlign(HAlign.Center, VAlign.Center);
            cellGroup.add(this.cells[index]);
        }

        Label headerB = new Label(GameApp.get().getText(ResourceIds.defenseRow), -824560, 20);
        headerB.setSizePercent(16, 25);
        headerB.setTextAlign(HAlign.Center);
        headerB.setBackground(new ColorFrame(0, -9934744));
        this.rows.add(headerB);

        for (index = 4; index < 8; index++) {
            Panel cellGroup = new Panel();
            cellGroup.setSizePercent(21, 25);
            cellGroup.setBackground(new ColorFrame(0, -9934744));
            this.rows.add(cellGroup);
            this.cells[index] = new RichLabel(" ", -1, 20);
            if (index == 7) {
                this.cells[index].setBold();
            }

            this.cells[index].wrapSize();
            this.cells[index].setAlign(HAlign.Center, VAlign.Center);
            cellGroup.add(this.cells[index]);
        }

        Label headerC = new Label(GameApp.get().getText(ResourceIds.speedRow), -824560, 20);
        headerC.setSizePercent(16, 25);
        headerC.setTextAlign(HAlign.Center);
        headerC.setBackground(new ColorFrame(0, -9934744));
        this.rows.add(headerC);

        for (index = 8; index < 12; ++index) {
            Panel cellGroup = new Panel();
            cellGroup.setSizePercent(21, 25);
            cellGroup.setBackground(new ColorFrame(0, -9934744));
            this.rows.add(cellGroup);
            this.cells[index] = new RichLabel(" ", -1, 20);
            if (index == 11) {
                this.cells[index].setBold();
            }

            this.cells[index].wrapSize();
            this.cells[index].setAlign(HAlign.Center, VAlign.Center);
            cellGroup.add(this.cells[index]);
        }

    }

    /**
     * Passing null blanks both portrait and name; onClose relies on this to reset both panels.
     */
    final void showItem(Entry item) {
        if (item != null) {
            this.portrait.setBackground(new BitmapGraphic(ResourceLookup.getPortraitBitmap(item.getPortraitId()), (byte) 0));
            // Name line reads name, level with its suffix, then the rank name, separated by two
            // spaces. On the target panel TradeResultListener later overwrites it with the
            // projected level.
            this.nameLabel.setText(item.getName() + "  " + item.getLevel() + GameApp.get().getText(ResourceIds.levelSuffix) + "  " + Entry.rankName((int) item.getRank()));
        } else {
            this.portrait.setBackground((Graphic) null);
            this.nameLabel.setText(" ");
        }

        // All twelve cells are blanked on every call, with or without an item, because the numbers
        // only arrive later with the stats reply; otherwise values from the previous item would
        // stay visible.
        this.cells[0].setText(" ");
        this.cells[1].setText(" ");
        this.cells[2].setText(" ");
        this.cells[3].setText(" ");
        this.cells[4].setText(" ");
        this.cells[5].setText(" ");
        this.cells[6].setText(" ");
        this.cells[7].setText(" ");
        this.cells[8].setText(" ");
        this.cells[9].setText(" ");
        this.cells[10].setText(" ");
        this.cells[11].setText(" ");
    }
}
