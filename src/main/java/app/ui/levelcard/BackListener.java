/*
 * Click action for the stats screen's close button: closes the shared StatsScreen.INSTANCE and
 * marks the event consumed.
 */
package app.ui.levelcard;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class BackListener implements Action {
    final StatsScreen screen;

    BackListener(StatsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext event) {
        StatsScreen.INSTANCE.close();
        event.consume();
    }
}
