/*
 * Click action for ChallengeHeader's button: it shows VipPanel.INSTANCE and consumes the event,
 * just as ChallengeClickListener does for ChallengePanel.
 */
package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class HeaderClickListener implements Action
{
    final ChallengeHeader header;

    HeaderClickListener(ChallengeHeader header)
    {
        this.header = header;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        VipPanel.INSTANCE.show();
        ac.consume();
    }
}
