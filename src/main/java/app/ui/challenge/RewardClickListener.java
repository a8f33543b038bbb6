package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The reward icon: switches the panel to the reward layout, the VIP header and its list. */
final class RewardClickListener implements Action {

    final ChallengePanel panel;

    RewardClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac) {
        panel.state = 1;
        if (panel.panelA == null) {
            panel.panelA = new ChallengeHeader();
            panel.add(panel.panelA);
        }
        panel.panelA.setVisible(true);
        ac.consume();
    }
}
