/*
 * Handles the activities reply. The packet is read into the shared Activities.current store before
 * the panel's onRun redraws, so the list always draws from the data just received.
 */
package app.arena;

import data.state.Activities;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

/** Reply 12586, the activities and the treasure state: fills their store, then redraws the list. */
final class ActivitiesListener implements Action {
    final MissionListPanel panel;

    ActivitiesListener(MissionListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void perform(ActionContext context) {
        ((PacketEvent) context).packet.read(Activities.current);
        panel.onRun();
        context.consume();
    }
}
