/*
 * Passes the click and its context straight on to ChallengePanel.instance.listener and leaves
 * consuming the event to that listener.
 */
package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The recharge button: runs the payment chain held by the summary panel. */
final class RechargeClickListener implements Action {

    @Override
    public final void onAction(ActionContext ac) {
        ChallengePanel.instance.listener.perform(ac);
    }
}
