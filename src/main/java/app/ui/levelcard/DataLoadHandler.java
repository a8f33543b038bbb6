/*
 * Handles the 17416 reply for StatsScreen. It decodes the packet into a fresh RecordData stored on
 * the screen. If that data reports success and has entries, it replaces the screen's list rows
 * with one StatRowPanel per entry.
 */
package app.ui.levelcard;

import data.card.Entry;
import data.proto.RecordData;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

final class DataLoadHandler implements Action {
    final StatsScreen screen;

    DataLoadHandler(StatsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext event) {
        // The cast assumes this action only receives packet events, which holds because
        // StatsScreen registers it only as the handler for message 17416.
        Packet resp = ((PacketEvent) event).message;
        switch (resp.getId()) {
            case 17416:
                this.screen.data = null;
                // A fresh object for each reply, so fields from an earlier load never survive into
                // this one.
                this.screen.data = new RecordData();
                resp.readInto(this.screen.data);

                if (this.screen.data != null && this.screen.data.isSuccess()) {
                    Entry[] entries = this.screen.data.getEntries();
                    if (entries != null) {
                        // Clearing happens only on a successful reply with entries; a failed reply
                        // leaves the previous rows on screen.
                        this.screen.statsList.removeAll();

                        // entries end at the first null slot
                        for (int i = 0; i < entries.length && entries[i] != null; i++) {
                            StatRowPanel row = new StatRowPanel(this.screen);
                            this.screen.statsList.addItem(row);

                            Entry entry = entries[i];
                            row.labelRank.setText(entry.getRank() + "");
                            row.labelName.setText(entry.getName());
                            // The score is cast to int before being turned into text, so it shows
                            // as a whole number.
                            row.labelScore.setText((int) entry.getScore() + "");
                            row.labelDate.setText(entry.getDate() + "");
                        }
                    }
                }
            // The case above falls through to this default, which only breaks, so other packet ids
            // are ignored.
            default:
                break;
        }
    }
}
