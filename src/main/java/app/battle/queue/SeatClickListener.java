/*
 * On a tab change, sets busy, empties that tab's list and records the tab before asking for its
 * page, so old rows never mix with the new ones. With no rule chosen, the tap is only consumed.
 */
package app.battle.queue;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A slot tab was chosen: its list is emptied and asked for again (8348); polling waits meanwhile. */
final class SeatClickListener implements Action {

    final BattleQueueScreen screen;

    SeatClickListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        int tab = screen.detailTabs.getSelectedIndex();
        if (screen.rule != null) {
            screen.busy = true;
            screen.loops[tab].removeAll();
            screen.pendingMode = (byte) tab;
            // The tab's own bit, as in the other queue requests: tab 1 gives mask 2.
            BattleQueueScreen.requestQueuePage(screen.rule.getId(), (byte) (1 << tab));
        }
        context.consume();
    }
}
