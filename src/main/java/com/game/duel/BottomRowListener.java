/*
 * Action for the lower card of a DuelPanel that shows that row's stats in the panel's stats box.
 */
package com.game.duel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A tap on the duel overlay's bottom combatant card: shows the defender's stats beside it. */
final class BottomRowListener implements Action {

    final DuelPanel owner;

    BottomRowListener(DuelPanel owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        // The stats panel is built on first tap and kept in owner.timerBar, the same field
        // TopRowListener fills, so both cards share one panel.
        if (owner.timerBar == null) {
            owner.timerBar = new DuelStatsPanel(owner);
        }
        // Passes bottomRow, so the shared panel shows this card's stats even if it last showed the
        // top card's.
        owner.timerBar.showStats(owner.bottomRow);
        context.consume();
    }
}
