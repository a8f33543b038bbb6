package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The quest list changed: the tracker picks its tab and rebuilds its rows. */
final class ListRefreshListener implements Action {

    final TabPanel owner;

    ListRefreshListener(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.updateTabs();
        owner.refreshList();
    }
}
