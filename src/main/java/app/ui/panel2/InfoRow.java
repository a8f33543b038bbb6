/*
 * Builds one fixed-width entry with a coloured title, a wrapped detail text and a two-pixel
 * divider line. The row's height is set last, from the fitted heights of the title and detail plus
 * 10 for the divider and its margin, so it only holds after both have been fitted. The first
 * argument is converted with toString, so it must not be null.
 */
package app.ui.panel2;

import app.ui.skin.ColorBackground;
import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

class InfoRow extends Panel {
    final RewardSummaryPanel owner;

    Label title;
    TextArea detail;

    InfoRow(RewardSummaryPanel owner, String info, String first) {
        this.owner = owner;

        setWidth(309);

        setLayout(Layout.VERTICAL);
        setHAlign(HAlign.Center);
        title = new Label(info);

        title.fillWidth();
        title.fitHeight();
        title.setColor(0xFF987744);
        title.setFontSize(0x14);
        add(title);
        detail = new TextArea(first.toString());
        detail.setWidth(309);
        detail.fitHeight();
        detail.setColor(0xFFFFFFFF);
        detail.setFontSize(0x12);

        add(detail);

        ImageView splitbar = new ImageView();
        splitbar.fillWidth();
        splitbar.setHeight(2);
        splitbar.setMargin(0, 5, 0, 0);

        splitbar.setBackground(new ColorBackground(0xFF332416, 0));
        add(splitbar);

        setHeight(title.getHeight() + detail.getHeight() + 10);
    }
}
