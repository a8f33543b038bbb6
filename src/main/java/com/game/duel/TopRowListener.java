/*
 * Action for the upper card of a DuelPanel that shows that row's stats in the panel's stats box.
 */
package com.game.duel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A tap on the duel overlay's top combatant card: shows the attacker's stats beside it. */
final class TopRowListener implements Action {

    final DuelPanel owner;

    TopRowListener(DuelPanel owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        // Built on first tap and stored in owner.timerBar, the same field BottomRowListener fills,
        // so the two cards share one panel.
        if (owner.timerBar == null) {
            owner.timerBar = new DuelStatsPanel(owner);
        }
        // Passes topRow, so the shared panel switches to this card's stats.
        owner.timerBar.showStats(owner.topRow);
        context.consume();
    }
}
