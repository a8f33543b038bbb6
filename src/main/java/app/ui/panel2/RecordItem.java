/*
 * Passes one DrawRecord unchanged to RewardSummaryPanel; nothing is added here.
 */
package app.ui.panel2;

import model.draw.DrawRecord;

/** A reward summary under another name: one record of the draw log. */
final class RecordItem extends RewardSummaryPanel {

    RecordItem(DrawRecord record) {
        super(record);
    }
}
