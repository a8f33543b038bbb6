/*
 * Closes the screen's detail panel first, then sets the chosen entry as the target, and consumes
 * the tap.
 */
package app.inventory.ui;

import core.entity.Entry;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A row of the target list: its entry becomes the transfer's target, and the list closes. */
final class TargetPickListener implements Action {

    final MarketScreen screen;
    final Entry item;

    TargetPickListener(MarketScreen screen, Entry item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public void perform(ActionContext context) {
        screen.detailPanel.close();
        screen.setTarget(item);
        context.consume();
    }
}
