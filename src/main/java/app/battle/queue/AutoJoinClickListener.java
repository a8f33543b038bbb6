/*
 * Toggles between a queue request and a cancel for the selected rule, using its own flag for which
 * one it sent last. The selected tab becomes a one-bit mask: tab 0 gives 1, tab 1 gives 2. With no
 * rule chosen, the tap is only consumed.
 */
package app.battle.queue;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/**
 * The auto-queue button: asks the server to seat the player in a queue of the open tab (8346);
 * pressed again before that, it cancels the request (8352).
 */
final class AutoJoinClickListener implements Action {

    final BattleQueueScreen screen;
    /**
     * Changed only by this button's presses, never by server replies.
     */
    private boolean queued;

    AutoJoinClickListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        if (screen.rule != null) {
            byte mask = (byte) (1 << screen.detailTabs.getSelectedIndex());
            if (queued) {
                BattleQueueScreen.sendCancelRequest(screen.rule.getId(), mask);
                queued = false;
            } else {
                BattleQueueScreen.sendQueueRequest(screen.rule.getId(), mask);
                queued = true;
            }
        }
        context.consume();
    }
}
