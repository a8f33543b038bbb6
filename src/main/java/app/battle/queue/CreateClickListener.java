/*
 * When the reply arrives, shows the queue-created text and consumes the event; it draws no seats
 * itself.
 */
package app.battle.queue;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Reply handler for 8356 (a queue was opened): a message; the 8350 push that follows shows the seats. */
final class CreateClickListener implements Action {

    final BattleQueueScreen screen;

    CreateClickListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_CREATED));
        context.consume();
    }
}
