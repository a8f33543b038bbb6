/*
 * Shows a tooltip for a record row. The row's panel is fixed at construction, while the record is
 * set later through setRecord. A tap builds one text block of the name and value.
 */
package app.mission;

import app.ui.graphics.TextBlock;
import app.ui.tooltip.TooltipManager;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Panel;
import model.record.Record;

/** A record row: shows the record's name and value in a tooltip beside the row. */
final class RecordCellAction implements Action {

    final Panel row;
    private Record record;

    RecordCellAction(Panel row) {
        this.row = row;
    }

    /**
     * Must be called before the row can be tapped; perform reads record without a null check.
     */
    void setRecord(Record record) {
        this.record = record;
    }

    @Override
    public final void perform(ActionContext context) {
        // For a record named "Gold" with value 50 the text is "Gold  50", with two spaces between.
        // It is anchored at the row's top-right corner, so it opens to the right of the row.
        TooltipManager.getInstance().showDecoration(new TextBlock(record.getName() + "  " + record.getValue()),
                row.getBounds().right, row.getBounds().top);
        context.consume();
    }
}
