/*
 * Handles the full grid response that `SlotGridPanel` listens for on packet 14593. It decodes the
 * packet into a fresh `PlotGrid` and replaces the panel's whole grid state with it.
 */
package app.pages;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.plot.PlotGrid;

final class PanelLoadListener implements Action {

    final SlotGridPanel owner;

    PanelLoadListener(SlotGridPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        Packet rsp = ((PacketEvent) context).packet;
        PlotGrid gate = new PlotGrid();
        rsp.readInto(gate);
        // A full replacement, unlike `PanelUpdateListener` which merges; once this runs,
        // `SlotGridPanel` draws and accepts touches against the new grid.
        owner.gridState = gate;
    }
}
