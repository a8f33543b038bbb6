/*
 * Each row binds one queue rule and shares selection through the screen's selectedItem, ruleLabel,
 * rule, pendingMode and busy fields. The first tap on a row calls choose, which clears the old
 * highlight and records this room; a second tap on the same row calls enter. enter records in
 * pendingMode which tab it asks for and sets busy before the request is sent.
 */
package app.battle.queue;

import app.battle.style.PanelBackground;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;

import msg.queue.QueueRule;

/**
 * One room of the room list, showing its rule's name. A tap selects it (highlight, rule text,
 * screen.rule); a tap on the selected room enters it: the list of its first open slot tab is asked
 * for (8348), and the 8347 reply switches to the queue view.
 */
final class RoomEntry extends Panel {

    /**
     * One plain background shared by all rows, restored when a row loses the highlight.
     */
    private static final PanelBackground NORMAL = new PanelBackground(0x66000000, 0xff775d3c);

    final BattleQueueScreen screen;
    QueueRule rule;
    private final Label name = new Label(" ", -1, 20);

    RoomEntry(BattleQueueScreen screen) {
        this.screen = screen;
        fillWidth();
        setHeight(44);
        setPadding(10, 0);
        setBackground(NORMAL);
        name.setVAlign(VAlign.Center);
        add(name);
        setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                if (RoomEntry.this.screen.selectedItem == RoomEntry.this) {
                    enter();
                } else {
                    choose();
                }
                context.consume();
            }
        });
    }

    void bind(QueueRule rule) {
        this.rule = rule;
        // Only the rule's first name is shown.
        name.setText(rule.getNames()[0]);
    }

    /** Marks the selected room; null goes back to the plain look. */
    void setHighlight(PanelBackground highlight) {
        setBackground(highlight != null ? highlight : NORMAL);
    }

    private void choose() {
        if (screen.selectedItem != null) {
            screen.selectedItem.setHighlight(null);
        }
        screen.selectedItem = this;
        setHighlight(new PanelBackground());
        screen.ruleLabel.setText(rule.getNames()[0]);
        screen.rule = rule;
    }

    private void enter() {
        byte tab = 0;
        // Picks the lowest set bit of the slot mask among tabs 0 and 1. For example, mask 2 gives
        // tab 1, and mask 0 ends the loop at 2.
        while (tab < 2 && (rule.getSlotMask() & (1 << tab)) == 0) {
            tab++;
        }
        screen.pendingMode = tab;
        screen.busy = true;
        // The mask sent holds only the chosen tab's bit, so tab 1 sends 2.
        BattleQueueScreen.requestQueuePage(rule.getId(), (byte) (1 << tab));
    }
}
