/*
 * Click action for ChallengePanel's action button: it shows VipPanel.INSTANCE, then consumes the
 * event so it is not handled further.
 */
package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ChallengeClickListener implements Action
{
    final ChallengePanel panel;

    ChallengeClickListener(ChallengePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        VipPanel.INSTANCE.show();
        ac.consume();
    }
}
