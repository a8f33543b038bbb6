/*
 * Runs when the tab selection changes. It reads the selected cell of the newly shown RankRow and
 * selects that slot's item. With no selected cell it clears the selection, and in both cases it
 * refreshes the detail pane.
 */
package c.i.ranking;

final class SelectListener implements gui.event.handler.Action {
    final RankPanel panel;

    SelectListener(RankPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void perform(engine.event.context.ActionContext context) {
        RankRow selectRow = (RankRow) panel.rankList
                .getPage(panel.rankList.getSelectedIndex());
        // Null when this page's header has no selected cell.
        engine.widget.image.ImageView iconed = selectRow.header.getSelectedChild();
        if (iconed != null) {
            model.item.ItemSlot[] ranks = selectRow.rank.getSlots();
            for (int offset = 0; offset < 6; offset++) {
                if (iconed == selectRow.cells[offset]) {
                    panel.selected = ranks[offset].getItem();
                    panel.updateDetail();
                    return;
                }
            }
        } else {
            // Switching to a tab with no chosen cell empties the detail pane.
            panel.selected = null;
            panel.updateDetail();
            return;
        }
    }
}
