/*
 * Ready-button action that shows the shared StatsScreen instance and consumes the event; the
 * stored owner screen is never read.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class BattleStartAction implements Action {
    final ParentScreen owner;

    BattleStartAction(ParentScreen parentScreen) {
        this.owner = parentScreen;
    }

    @Override
    public final void perform(ActionContext context) {
        StatsScreen.INSTANCE.show();
        context.consume();
    }
}
