/*
 * Rebuilds ChallengePanel through updateView whenever its action fires and consumes the event; it
 * reads no data of its own.
 */
package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Event 4105: the VIP state changed, so the panel is rebuilt from it. */
final class VipRefreshListener implements Action {

    final ChallengePanel panel;

    VipRefreshListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac) {
        panel.updateView();
        ac.consume();
    }
}
