/*
 * Builds a tab page that fills its parent with one scrolling list and rebuilds that list from a
 * slot array, one row per slot, each row made with the owning team panel.
 */
package game.ui.team;

import engine.widget.Panel;
import engine.widget.ScrollList;

import model.team.TeamSlot;

/** The content of one roster tab of the team panel: a scrolling column of its slot rows. */
final class SlotCell extends Panel {

    final TeamPanel owner;
    final ScrollList panel = new ScrollList();

    SlotCell(TeamPanel owner) {
        this.owner = owner;
        fillParent();
        panel.fillParent();
        add(panel);
    }

    /** Shows a row for each slot; null shows none. */
    void setSlots(TeamSlot[] slots) {
        // Clearing first makes each call replace the rows instead of adding to them, and an empty
        // array leaves the list empty as well.
        panel.removeAll();
        if (slots != null) {
            for (TeamSlot slot : slots) {
                TeamSlotRow row = new TeamSlotRow(owner);
                row.bind(slot);
                panel.add(row);
            }
        }
    }
}
