/*
 * Opens the player menu for a rank row at the touch point. The entry is set after construction
 * through setEntry, and perform needs it present.
 */
package app.ranking;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Panel;
import model.role.RankEntry;
import ui.event.core.input.TouchEvent;

/** A rank row: opens the player menu for the row's player where the finger is. */
final class RankRowHandler implements Action {

    final Panel row;
    private RankEntry entry;

    RankRowHandler(Panel row) {
        this.row = row;
    }

    /**
     * Must be called before the row can be tapped; perform reads entry without a null check.
     */
    void setEntry(RankEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void perform(ActionContext context) {
        // The context is cast to TouchEvent, so this action only works on touch events.
        TouchEvent touch = (TouchEvent) context;
        // The first call places the menu for the player at the finger's coordinates, and the
        // second call displays it.
        SelectionPanel.instance.show(entry.getPlayer(), touch.x, touch.y);
        SelectionPanel.instance.show();
        context.consume();
    }
}
