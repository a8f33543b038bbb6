/*
 * Calls updateHeader on the owning TabPanel and consumes the event; it changes no tab state
 * itself.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A tap on the tracker's content keeps its header above the lists. */
final class ContentClickListener implements Action {

    final TabPanel owner;

    ContentClickListener(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.updateHeader();
        context.consume();
    }
}
