/*
 * Merges a partial grid update (packet 14595) into the grid already held by `SlotGridPanel`. Cells
 * are matched by their index and patched field by field, copying only the fields the update marks
 * as present. Units are matched by their index field too, except that an empty unit list is
 * replaced wholesale. Afterwards the page dialog, if open, is refreshed so it shows the merged
 * values.
 */
package app.pages;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.plot.PlotCell;
import model.plot.PlotGrid;
import model.plot.PlotUnit;

final class PanelUpdateListener implements Action {

    final SlotGridPanel owner;

    PanelUpdateListener(SlotGridPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        Packet rsp = ((PacketEvent) context).packet;
        PlotGrid updated = new PlotGrid();
        rsp.readInto(updated);
        // Relies on `PanelLoadListener` having stored a grid first; `current` is dereferenced
        // without a null check.
        PlotGrid current = owner.gridState;
        if (updated.hasCells()) {
            PlotCell[] cells = updated.getCells();
            for (PlotCell pl : cells) {
                // The cell's index is used directly as an array position. An update for cell 3
                // patches `current.getCells()[3]`, so the index must lie within the stored array.
                PlotCell orig = current.getCells()[pl.getIndex()];
                // Each `has` flag guards its field, so absent fields keep their old value instead
                // of being overwritten with defaults.
                if (pl.hasCooldownEnd()) {
                    orig.setCooldownEnd(pl.getCooldownEnd());
                }
                if (pl.hasInfo()) {
                    orig.setInfo(pl.getInfo());
                }
                if (pl.hasImageId()) {
                    orig.setImageId(pl.getImageId());
                }
                if (pl.hasName()) {
                    orig.setName(pl.getName());
                }
                if (pl.hasState()) {
                    orig.setState(pl.getState());
                }
            }
        }
        if (updated.hasUnits()) {
            PlotUnit[] crs = updated.getUnits();
            if (current.getUnits() == null) {
                // With no units stored yet, the update's array is taken as the whole list, with no
                // per-field merge.
                current.setUnits(crs);
            } else {
                for (PlotUnit card : crs) {
                    byte idx = card.getIndex();
                    PlotUnit found = null;
                    // A linear search by index field, not by array position, because unit order in
                    // the stored list is not relied on.
                    for (PlotUnit slot : current.getUnits()) {
                        if (slot.getIndex() == idx) {
                            found = slot;
                            break;
                        }
                    }
                    // An update whose index matches no stored unit is dropped; new units are not
                    // appended.
                    if (found != null) {
                        if (card.hasAmount()) {
                            found.setAmount(card.getAmount());
                        }
                        if (card.hasLevel()) {
                            found.setLevel(card.getLevel());
                        }
                        if (card.hasPriceText()) {
                            found.setPriceText(card.getPriceText());
                        }
                        if (card.hasTimeText()) {
                            found.setTimeText(card.getTimeText());
                        }
                        if (card.hasEntryId()) {
                            found.setEntryId(card.getEntryId());
                        }
                    }
                }
            }
        }
        // The refresh only runs while the dialog is showing.
        if (PageDialog.INSTANCE.isShowing()) {
            PageDialog.INSTANCE.refresh();
        }
    }
}
