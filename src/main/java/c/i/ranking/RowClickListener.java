/*
 * Handles a click on one cell: selects the item in that cell's slot and refreshes the detail pane.
 */
package c.i.ranking;

final class RowClickListener implements gui.event.handler.Action {
    final RankRow row;
    private byte index;

    public RowClickListener(RankRow row, byte index) {
        this.row = row;
        this.index = index;
    }

    @Override
    public final void perform(engine.event.context.ActionContext context) {
        // The slot is read at click time, so an empty slot sets selected to null and blanks the
        // pane.
        this.row.panel.selected = this.row.rank
                .getSlots()[this.index].getItem();
        this.row.panel.updateDetail();
        context.consume();
    }
}
