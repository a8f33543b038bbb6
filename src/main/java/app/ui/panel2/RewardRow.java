/*
 * Passes the owner, title and text unchanged to InfoRow; nothing is added here.
 */
package app.ui.panel2;

/** A titled row under another name: one row of a reward summary. */
final class RewardRow extends InfoRow {

    RewardRow(RewardSummaryPanel owner, String title, String text) {
        super(owner, title, text);
    }
}
