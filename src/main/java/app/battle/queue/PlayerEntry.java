/*
 * A row for one queue whose label is rebuilt from cached leader and count fields, since an update
 * may leave either out. Before the first update, the leader is set to '#' plus the queue id, so a
 * queue without seat data still shows a name. The tap listener reads the state field when tapped,
 * so it joins with the id of the latest state.
 */
package app.battle.queue;

import app.battle.style.PanelBackground;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;

import msg.queue.QueueState;

/** One queue of a slot tab: its leader and how many of three seats are taken; a tap asks to join it (8349). */
final class PlayerEntry extends Panel {

    final BattleQueueScreen screen;
    QueueState state;
    private final Label label = new Label(" ", -1, 20);
    private String leader;
    private int count;

    PlayerEntry(BattleQueueScreen screen, QueueState state) {
        this.screen = screen;
        fillWidth();
        setHeight(40);
        setPadding(10, 0);
        setBackground(new PanelBackground(0x66000000, 0xff775d3c));
        label.setVAlign(VAlign.Center);
        add(label);
        setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                BattleQueueScreen.sendJoinRequest(PlayerEntry.this.state.getId());
                context.consume();
            }
        });
        leader = "#" + state.getId();
        update(state);
    }

    /** Takes the queue's new state; a field the update leaves out keeps its value. */
    void update(QueueState state) {
        this.state = state;
        if (state.hasSeats() && state.getSeats().length > 0) {
            // The name in the first seat is shown as the leader.
            leader = state.getSeats()[0].getName();
        }
        if (state.hasCount()) {
            count = state.getCount();
        }
        // For example, leader "#7" with count 2 reads "#7  2/3".
        label.setText(leader + "  " + count + "/3");
    }
}
