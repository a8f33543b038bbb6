/*
 * Closes whichever screen it was built with, since SummaryWindow and VipPanel each pass
 * themselves, and consumes the event.
 */
package app.ui.challenge;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Screen;

/** Closes the VIP window or the recharge window. */
final class VipCloseListener implements Action {

    final Screen panel;

    VipCloseListener(Screen panel) {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac) {
        panel.close();
        ac.consume();
    }
}
