package app.ui.challenge;

import gui.event.action.Action;
import gui.event.context.ActionContext;

/**
 * Opens the VIP panel and consumes the tap.
 */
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
