/*
 * One data row of the stats list, built with four labels laid out in a row. Each label takes a
 * width percentage from the screen's levelColors, the same values used for the header cells, so
 * row and header columns line up. The placeholder texts are overwritten by DataLoadHandler once
 * the row is added.
 */
package app.ui.levelcard;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.style.FlowLayout;

final class StatRowPanel extends Panel {

    Label labelRank;
    Label labelName;
    Label labelScore;
    Label labelDate;
    /**
     * Its levelColors must already be set when a row is built; that holds because the field
     * initializer runs before StatsScreen's constructor body.
     */
    final StatsScreen screen;

    public StatRowPanel(StatsScreen screen) {
        super();
        this.screen = screen;
        this.fillWidth();
        this.setHeight(30);
        this.setLayout(FlowLayout.ROW);

        this.labelRank = new Label("000", 0xFFFFFFFF, 18);
        // levelColors values 20, 40, 18 and 22 add up to 100, so the four labels exactly fill the
        // row width.
        this.labelRank.setSizePercent(this.screen.levelColors[0], 100);
        this.labelRank.setTextHAlign(HAlign.Center);
        this.labelRank.setTextVAlign(VAlign.Center);
        this.add(this.labelRank);

        // The name column is drawn in a different colour from the other three columns.
        this.labelName = new Label("", 0xFF0FFF3A, 18);
        this.labelName.setSizePercent(this.screen.levelColors[1], 100);
        this.labelName.setTextHAlign(HAlign.Center);
        this.labelName.setTextVAlign(VAlign.Center);
        this.add(this.labelName);

        this.labelScore = new Label("000", 0xFFFFFFFF, 18);
        this.labelScore.setSizePercent(this.screen.levelColors[2], 100);
        this.labelScore.setTextHAlign(HAlign.Center);
        this.labelScore.setTextVAlign(VAlign.Center);
        this.add(this.labelScore);

        this.labelDate = new Label("00000000", 0xFFFFFFFF, 18);
        this.labelDate.setSizePercent(this.screen.levelColors[3], 100);
        this.labelDate.setTextHAlign(HAlign.Center);
        this.labelDate.setTextVAlign(VAlign.Center);
        this.add(this.labelDate);
    }
}
