/*
 * Opens the target list for the transfer screen. The list panel is created on the first click and
 * kept on the screen, and populate refills it before each show.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class OpenDetailsListener implements Action {
    final MarketScreen screen;

    OpenDetailsListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        if (this.screen.detailPanel == null) {
            this.screen.detailPanel = new TargetListPanel(this.screen);
        }

        this.screen.detailPanel.populate();
        this.screen.detailPanel.show();
        context.consume();
    }
}
