/*
 * Builds one clickable row of the target list for a single Entry, with its portrait on the left,
 * its name at the top and its level and rank at the bottom. Clicking the row hands that Entry and
 * the owning screen to a TargetPickListener.
 */
package app.inventory.ui;

import app.res.ResourceLookup;
import app.inventory.paint.ColorFrame;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import core.entity.Entry;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.render.bitmap.BitmapGraphic;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;

final class ListingRow extends Panel {
    final MarketScreen owner;

    /**
     * item must be non-null, since its portrait, name, level and rank are read at once.
     */
    ListingRow(MarketScreen screen, Entry item) {
        super();
        this.owner = screen;
        this.setWidthPercent(98);
        this.setHorizontalAlign(HAlign.Center);
        this.setHeight(74);
        this.setBackground(new ColorFrame(0, -11322075));
        this.setMargins(0, 10, 0, 0);
        ImageView icon = new ImageView();
        icon.setSize(64, 64);
        icon.setVerticalAlign(VAlign.Center);
        icon.setMargins(5, 0, 0, 0);
        icon.setBackground(new BitmapGraphic(ResourceLookup.getPortraitBitmap(item.getPortraitId()), (byte) 0));
        this.add(icon);
        Label nameLabel = new Label(item.getName(), -1, 20);
        nameLabel.wrapSize();
        // A left margin of 74 clears the icon, which ends at 5 + 64 = 69 pixels, leaving a 5 pixel
        // gap. The row height of 74 leaves 5 pixels above and below the centered 64 pixel icon.
        nameLabel.setMargins(74, 10, 0, 0);
        this.add(nameLabel);
        Label detailLabel = new Label(item.getLevel() + GameApp.get().getText(ResourceIds.levelSuffix) + "  " + Entry.rankName((int) item.getRank()), -1, 20);
        detailLabel.wrapSize();
        detailLabel.setVerticalAlign(VAlign.Bottom);
        detailLabel.setMargins(74, 0, 0, 10);
        this.add(detailLabel);
        this.setOnClick(new TargetPickListener(screen, item));
    }
}
