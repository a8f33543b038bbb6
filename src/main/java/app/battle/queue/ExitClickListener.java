/*
 * Closes the battle queue screen and consumes the tap; the server is told by the screen's own
 * onHide, not here.
 */
package app.battle.queue;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The room list's exit button: closes the screen, whose onHide tells the server. */
final class ExitClickListener implements Action {

    final BattleQueueScreen screen;

    ExitClickListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        screen.close();
        context.consume();
    }
}
