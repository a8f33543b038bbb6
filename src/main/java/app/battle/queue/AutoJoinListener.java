/*
 * Sends a create request with the chosen rule's id. With no rule chosen yet, the tap is only
 * consumed and nothing goes to the server.
 */
package app.battle.queue;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The join panel's button: opens a queue of the chosen rule with the player as its leader (8356). */
final class AutoJoinListener implements Action {

    final BattleQueueScreen screen;

    AutoJoinListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        if (screen.rule != null) {
            BattleQueueScreen.sendCreateRequest(screen.rule.getId());
        }
        context.consume();
    }
}
