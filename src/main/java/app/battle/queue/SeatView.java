/*
 * A row, hidden when built, in the queue rows' background style, that shows the name of one seat's
 * occupant. bind changes only the text, so whoever shows a seat must also make the view visible.
 */
package app.battle.queue;

import app.battle.style.PanelBackground;

import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;

import msg.common.Entry;

/** One seat of the player's queue: who sits there. */
final class SeatView extends Panel {

    final BattleQueueScreen screen;
    private final Label label = new Label(" ", -1, 20);

    SeatView(BattleQueueScreen screen) {
        this.screen = screen;
        fillWidth();
        setHeight(44);
        setPadding(10, 0);
        setBackground(new PanelBackground(0x66000000, 0xff775d3c));
        label.setVAlign(VAlign.Center);
        add(label);
        setVisible(false);
    }

    void bind(Entry seat) {
        label.setText(seat.getName());
    }
}
