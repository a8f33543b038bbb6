/*
 * Lays out one roster slot. A 64x64 portrait and a hidden 24x24 badge share the top-left corner. A
 * vertical text column starting at x 70 holds name, type, owner and four stat labels. unit is left
 * for other code to set, and RosterOverlay reads it to frame the slot.
 */
package app.mission;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import model.roster.Unit;

/** One of the roster's four unit slots: portrait and badge, name, type, owner and four stats. */
final class UnitSlot extends Panel {

    Unit unit;
    final ImageView badge = new ImageView();
    final ImageView portrait = new ImageView();
    final Label nameLabel = new Label(" ", 0xffffd100, 18);
    final Label typeLabel = new Label(" ", -1, 16);
    final Label ownerLabel = new Label(" ", -1, 16);
    final Label[] statLabels = new Label[4];

    UnitSlot(RosterScreen owner) {
        // 48 percent each way leaves room for two slots across and two down, making up the four
        // slots.
        setSizePercent(48, 48);
        setPadding(4);
        portrait.setSize(64, 64);
        portrait.setAlign(HAlign.Left, VAlign.Top);
        add(portrait);
        badge.setSize(24, 24);
        badge.setAlign(HAlign.Left, VAlign.Top);
        // Starts hidden; becoming visible is left to whoever fills the slot.
        badge.setVisible(false);
        add(badge);
        Panel texts = new Panel(Layout.VERTICAL);
        // x 70 is the 64-pixel portrait width plus a 6-pixel gap, so the text never overlaps the
        // portrait.
        texts.setPosition(70, 0);
        texts.add(nameLabel);
        texts.add(typeLabel);
        texts.add(ownerLabel);
        for (int i = 0; i < statLabels.length; i++) {
            // Each stat label starts with its caption from RosterScreen.LABELS, which therefore
            // needs at least four entries.
            statLabels[i] = new Label(RosterScreen.LABELS[i], -1, 16);
            texts.add(statLabels[i]);
        }
        add(texts);
    }
}
