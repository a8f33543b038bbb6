package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Closes the VIP window. */
final class VipCloseListener implements Action {

    final VipPanel panel;

    VipCloseListener(VipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac) {
        panel.close();
        ac.consume();
    }
}
